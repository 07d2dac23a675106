/*
 * Relays the payment reply from FlightHotelPayPresenter.submitPayment to the presenter's view. It
 * hides the loading indicator that submitPayment shows, on completion and on error.
 */
package com.velvadex.velvadex.presenter.flight_hotel;

import com.velvadex.velvadex.api.ATAPIResponse;
import com.velvadex.velvadex.model.flight_hotel.ATCommonPayRes;
import com.velvadex.velvadex.util.AppLog;

import rx.Subscriber;

class PayResponseObserver extends Subscriber<ATAPIResponse<ATCommonPayRes>> {

    final FlightHotelPayPresenter presenter;

    PayResponseObserver(FlightHotelPayPresenter view) {
        super();
        this.presenter = view;
    }

    @Override
    public void onCompleted() {
        presenter.view.hideLoading();
    }

    @Override
    public void onError(Throwable e) {
        presenter.view.hideLoading();
        presenter.view.onError(e);
        AppLog.errorWithException(FlightHotelPayPresenter.class.getName(), e);
    }

    @Override
    public void onNext(ATAPIResponse<ATCommonPayRes> response) {
        // Every reply, successful or not, is passed on unchanged, and the view decides what a
        // failure means.
        presenter.view.onResponse(response);
    }
}
