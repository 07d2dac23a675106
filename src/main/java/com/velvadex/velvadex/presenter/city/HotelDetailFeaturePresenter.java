/*
 * Fetches a hotel's feature details for an attached HotelFeatureCallback view. attachView must
 * come before loadHotelDetailFeature. That method builds a HOTEL_INFO request from the intent's
 * "hotelCode" extra, runs it on the application scheduler and delivers results on the main thread
 * to HotelDetailFeatureSubscriber, which reaches the view back through this presenter. detachView
 * drops the view and unsubscribes, so no callback reaches it afterwards.
 */
package com.velvadex.velvadex.presenter.city;

import android.content.Intent;

import com.velvadex.velvadex.ATApplication;
import com.velvadex.velvadex.api.ATAPICode;
import com.velvadex.velvadex.api.request.ATAPIRequest;
import com.velvadex.velvadex.api.request.ATHotelRequest;
import com.velvadex.velvadex.view.hotel2.HotelFeatureCallback;

import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;

public class HotelDetailFeaturePresenter {

    HotelFeatureCallback view;

    private Subscription subscription;

    public void attachView(HotelFeatureCallback view) {
        this.view = view;
    }

    public void detachView() {
        this.view = null;
        if (subscription != null) subscription.unsubscribe();
    }

    /**
     * 加载酒店详情
     */
    public void loadHotelDetailFeature(Intent intent) {
        ATAPIRequest request = buildFeatureRequest(intent);
        if (request != null) {
            // Cancels any earlier request so only the latest response reaches the view.
            if (subscription != null) {
                subscription.unsubscribe();
            }

            view.showLoading();
            ATApplication app = ATApplication.from(view.getContext());
            subscription = app.getNetworkService().requestHotelDetailFeature(request)
                    .subscribeOn(app.getScheduler())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new HotelDetailFeatureSubscriber(this));
        }

    }

    private ATAPIRequest buildFeatureRequest(Intent intent) {
        ATAPIRequest newRequest = new ATAPIRequest();

        ATHotelRequest hotelRequest = new ATHotelRequest();
        // A missing "hotelCode" extra leaves the request's hotel ID null.
        hotelRequest.setHotelID(intent.getStringExtra("hotelCode"));

        newRequest.setRequestObject(hotelRequest);
        newRequest.setCode(ATAPICode.HOTEL_INFO.toString());
        return newRequest;
    }
}
