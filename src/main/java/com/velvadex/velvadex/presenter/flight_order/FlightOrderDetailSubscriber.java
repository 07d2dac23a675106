/*
 * Relays the flight order detail request's outcome to FlightOrderDetailPresenter's view on the
 * main thread. onNext passes the response, onCompleted hides loading, and onError hides loading,
 * reports the error and logs it. Each callback reads presenter.view afresh, relying on
 * detachView's unsubscribe to stop calls once the view is cleared.
 */
package com.velvadex.velvadex.presenter.flight_order;

import com.velvadex.velvadex.api.ATAPIResponse;
import com.velvadex.velvadex.util.AppLog;
import com.velvadex.velvadex.model.ATFlightPayOrderDetailResponse;

import rx.Subscriber;

class FlightOrderDetailSubscriber extends Subscriber<ATAPIResponse<ATFlightPayOrderDetailResponse>> {
    final FlightOrderDetailPresenter presenter;

    FlightOrderDetailSubscriber(FlightOrderDetailPresenter presenter) {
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
        AppLog.errorWithException(FlightOrderDetailPresenter.TAG, e);
    }

    @Override
    public void onNext(ATAPIResponse<ATFlightPayOrderDetailResponse> response) {
        presenter.view.onResponse(response);
    }
}
