/*
 * Relays the flight passenger request's outcome to FlightPassengerPresenter's view on the main
 * thread. onNext forwards the response, onCompleted hides loading, and onError hides loading,
 * reports the error and logs it under the presenter's tag. Each callback reads presenter.view, so
 * delivery after detach depends on the presenter unsubscribing.
 */
package com.velvadex.velvadex.presenter.flight_order;

import com.velvadex.velvadex.api.ATAPIResponse;
import com.velvadex.velvadex.util.AppLog;
import com.velvadex.velvadex.model.ATFlightPassengerRes;

import rx.Subscriber;

class FlightPassengerSubscriber extends Subscriber<ATAPIResponse<ATFlightPassengerRes>> {
    final FlightPassengerPresenter presenter;

    FlightPassengerSubscriber(FlightPassengerPresenter presenter) {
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
        AppLog.errorWithException(FlightPassengerPresenter.TAG, e);
    }

    @Override
    public void onNext(ATAPIResponse<ATFlightPassengerRes> response) {
        presenter.view.onResponse(response);
    }
}
