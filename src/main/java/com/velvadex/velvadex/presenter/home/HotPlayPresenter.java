/*
 * Loads the home hot-play section and opens the detail screen for a tapped hot-play item.
 * loadHotPlay cancels any earlier request, shows loading and delivers the main-thread result to
 * HotPlaySubscriber, which reads the package-private view field. openHotPlayDetail also uses the
 * view's context to start activities.
 */
package com.velvadex.velvadex.presenter.home;

import android.content.Intent;
import android.os.Bundle;

import com.velvadex.velvadex.ATApplication;
import com.velvadex.velvadex.activity.hotel_tour.ATHotelTourDetailActivity;
import com.velvadex.velvadex.activity.tour.ATTourDetailActivity;
import com.velvadex.velvadex.api.request.ATAPIRequest;
import com.velvadex.velvadex.home.callback.HomeHotPlayCallback;
import com.velvadex.velvadex.model.ATHomeHotPlayMode;
import com.velvadex.velvadex.model.tour.ATTourList;

import rx.Subscription;

public class HotPlayPresenter {
    private Subscription hotPlaySubscription;
    /**
     * Null after detach, and both public methods dereference it, so setView must come first.
     */
    HomeHotPlayCallback view;

    public void setView(final HomeHotPlayCallback view) {
        this.view = view;
    }

    public void detach() {
        this.view = null;
        if (null != hotPlaySubscription) {
            hotPlaySubscription.unsubscribe();
        }
    }

    /**
     * A null request returns before loading is shown. A held subscription goes through unsubscribe() before
     * the new one is stored.
     */
    public void loadHotPlay(final ATAPIRequest request) {
        if (null == request) {
            return;
        }
        if (null != hotPlaySubscription) {
            hotPlaySubscription.unsubscribe();
        }

        view.showLoading();

        final ATApplication application = ATApplication.from(view.getContext());

        // Stored before any result arrives, so a later loadHotPlay or detach can cancel this
        // request.
        hotPlaySubscription = application.getNetworkService()
                .getHotPlay(request)
                .subscribeOn(application.getScheduler())
                .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new HotPlaySubscriber(this));
    }

    /**
     * Type 3 starts ATTourDetailActivity with the item under "tourListSelect", type 4 starts
     * ATHotelTourDetailActivity under "hotelTourSelect", and other types start nothing. Only the
     * product id, as package id, and the price, as lead-in price, are copied into the ATTourList.
     */
    public void openHotPlayDetail(final ATHomeHotPlayMode hotPlayMode) {
        final int productType = hotPlayMode.getProductType();
        switch (productType) {
            case 3:
                final Intent intent = new Intent(view.getContext(), ATTourDetailActivity.class);
                final Bundle bundle = new Bundle();
                final ATTourList data = new ATTourList();
                data.setPackageID(hotPlayMode.getProductID());
                data.setLeadinPrice(hotPlayMode.getProductPrice());
                bundle.putSerializable("tourListSelect", data);
                intent.putExtras(bundle);
                view.getContext().startActivity(intent);
                break;
            case 4:
                final Intent hotelTourIntent = new Intent(view.getContext(), ATHotelTourDetailActivity.class);
                final Bundle hotelTourBundle = new Bundle();
                final ATTourList hotelTourData = new ATTourList();
                hotelTourData.setPackageID(hotPlayMode.getProductID());
                hotelTourData.setLeadinPrice(hotPlayMode.getProductPrice());
                hotelTourBundle.putSerializable("hotelTourSelect", hotelTourData);
                hotelTourIntent.putExtras(hotelTourBundle);
                view.getContext().startActivity(hotelTourIntent);
                break;
        }
    }
}
