/*
 * Relays the hotel-tour order detail request's outcome to HotelTourOrderDetailPresenter's view on
 * the main thread. onNext forwards the response, onCompleted hides loading, and onError hides
 * loading, reports the error and logs it. It reads presenter.view at each callback and depends on
 * detachView's unsubscribe to stop later calls.
 */
package com.velvadex.velvadex.presenter.flight_order;

import com.velvadex.velvadex.api.ATAPIResponse;
import com.velvadex.velvadex.util.AppLog;
import com.velvadex.velvadex.model.tour.ATSearchOrderDetailRes;

import rx.Subscriber;

class HotelTourOrderDetailSubscriber extends Subscriber<ATAPIResponse<ATSearchOrderDetailRes>> {
    final HotelTourOrderDetailPresenter presenter;

    HotelTourOrderDetailSubscriber(HotelTourOrderDetailPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onCompleted() {
        presenter.view.hideLoading();
    }

    @Override
    public void onError(Throwable e) {
        presenter.view.hideLoading();
        presenter.view.onError(e);
        AppLog.errorWithException(HotelTourOrderDetailPresenter.TAG, e);
    }

    @Override
    public void onNext(ATAPIResponse<ATSearchOrderDetailRes> response) {
        presenter.view.onResponse(response);
    }
}
