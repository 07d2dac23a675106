/*
 * Drives the home screen's banner and player-recommend sections. Each load method cancels its
 * earlier request, shows loading and runs the call on the application scheduler, then delivers on
 * the main thread to its subscriber. BannerSubscriber passes banner responses straight to the
 * view, while PlayerRecommendSubscriber calls back into handlePlayerRecommendResponse. The
 * presenter also caches banners on a background thread and opens a tour or hotel-tour detail
 * screen for a tapped recommendation. All of this reads the package-private view field, so setView
 * must come before use.
 */
package com.velvadex.velvadex.presenter.home;

import android.content.Intent;
import android.os.Bundle;

import com.velvadex.velvadex.ATApplication;
import com.velvadex.velvadex.activity.hotel_tour.ATHotelTourDetailActivity;
import com.velvadex.velvadex.activity.tour.ATTourDetailActivity;
import com.velvadex.velvadex.api.ATAPIResponse;
import com.velvadex.velvadex.api.request.ATAPIRequest;
import com.velvadex.velvadex.api.request.ATBannerRequest;
import com.velvadex.velvadex.api.request.ATHomePlayerRecommend;
import com.velvadex.velvadex.home.callback.HomeBannerCallback;
import com.velvadex.velvadex.model.ATBanner;
import com.velvadex.velvadex.model.ATPlayerRecommend;
import com.velvadex.velvadex.model.ATPlayerRecommendResponse;
import com.velvadex.velvadex.model.tour.ATTourList;
import com.velvadex.velvadex.util.ListUtils;

import java.util.List;

import rx.Subscription;

public class HomePresenter {

    private Subscription playerRecommendSubscription;
    private Subscription bannerSubscription;
    /**
     * Package-private so the subscribers can reach it, and null between detach and the next
     * setView.
     */
    HomeBannerCallback view;

    public void setView(final HomeBannerCallback view) {
        this.view = view;
    }

    /**
     * Clears the view first, then passes each held subscription to unsubscribe(). The load and open methods
     * all read view, so setView must be called again before reuse.
     */
    public void detach() {
        this.view = null;

        if (null != playerRecommendSubscription) {
            playerRecommendSubscription.unsubscribe();
        }

        if (null != bannerSubscription) {
            bannerSubscription.unsubscribe();
        }
    }

    /**
     * A null request returns before loading is shown. A held player-recommend subscription goes
     * through unsubscribe() before the field is overwritten with the new one.
     */
    public void loadPlayerRecommend(final ATAPIRequest<ATHomePlayerRecommend> homePlayerRecommendRequest) {
        if (null == homePlayerRecommendRequest) {
            return;
        }
        if (null != playerRecommendSubscription) {
            playerRecommendSubscription.unsubscribe();
        }

        view.showLoading();

        final ATApplication application = ATApplication.from(view.getContext());

        playerRecommendSubscription = application.getNetworkService()
                .getPlayerRecommend(homePlayerRecommendRequest)
                .subscribeOn(application.getScheduler())
                .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new PlayerRecommendSubscriber(this));
    }

    /**
     * Success with a non-empty recommendation list shows it. Success with an empty list shows
     * nothing, not even a message, and failure shows the response's message.
     */
    void handlePlayerRecommendResponse(final ATAPIResponse<ATPlayerRecommendResponse> response) {
        if (response.isSuccess()) {
            final ATPlayerRecommendResponse data = response.getData();
            if (!ListUtils.isEmpty(data.getPlayerRecommendList())) {
                view.showPlayerRecommend(data);
            }
        } else {
            view.showMessage(response.getMessage());
        }
    }

    /**
     * Each call starts a new thread and returns at once. The write to preferences finishes later,
     * and nothing here waits for it or orders two overlapping writes.
     */
    public void cacheBanners(final List<ATBanner> banners) {
        final BannerCacheThread thread = new BannerCacheThread(this, banners);
        thread.start();
    }

    /**
     * Same pattern as loadPlayerRecommend: a null request is ignored, and a held banner
     * subscription goes through unsubscribe() before being replaced.
     */
    public void loadBanners(final ATAPIRequest<ATBannerRequest> bannerRequestRequest) {
        if (null == bannerRequestRequest) {
            return;
        }
        if (null != bannerSubscription) {
            bannerSubscription.unsubscribe();
        }

        view.showLoading();

        final ATApplication application = ATApplication.from(view.getContext());

        bannerSubscription = application.getNetworkService()
                .getBanner(bannerRequestRequest)
                .subscribeOn(application.getScheduler())
                .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new BannerSubscriber(this));
    }

    /**
     * Only product types 3 and 4 open a screen, and any other type does nothing. A type 3 item
     * opens ATTourDetailActivity with an ATTourList holding just its product id as package id and
     * its price as lead-in price, under "tourListSelect". Type 4 uses ATHotelTourDetailActivity
     * and "hotelTourSelect".
     */
    public void openRecommendDetail(final ATPlayerRecommend playerRecommend) {
        final int productType = playerRecommend.getProductType();
        switch (productType) {
            case 3:
                final Intent intent = new Intent(view.getContext(), ATTourDetailActivity.class);
                final Bundle bundle = new Bundle();
                final ATTourList data = new ATTourList();
                data.setPackageID(playerRecommend.getProductID());
                data.setLeadinPrice(playerRecommend.getProductPrice());
                bundle.putSerializable("tourListSelect", data);
                intent.putExtras(bundle);
                // Starts the activity from the view's context, so the view must still be attached.
                view.getContext().startActivity(intent);
                break;
            case 4:
                final Intent hotelTourIntent = new Intent(view.getContext(), ATHotelTourDetailActivity.class);
                final Bundle hotelTourBundle = new Bundle();
                final ATTourList hotelTourData = new ATTourList();
                hotelTourData.setPackageID(playerRecommend.getProductID());
                hotelTourData.setLeadinPrice(playerRecommend.getProductPrice());
                hotelTourBundle.putSerializable("hotelTourSelect", hotelTourData);
                hotelTourIntent.putExtras(hotelTourBundle);
                view.getContext().startActivity(hotelTourIntent);
                break;
        }
    }

}
