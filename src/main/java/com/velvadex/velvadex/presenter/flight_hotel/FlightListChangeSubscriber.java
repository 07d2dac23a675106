/*
 * Receives the flight change list response requested by requestFlightListChange2 in
 * FlightChangePresenter and passes it, or any error, to the presenter's view. The loading
 * indicator is hidden on completion or error.
 */
package com.velvadex.velvadex.presenter.flight_hotel;

import com.velvadex.velvadex.api.ATAPIResponse;
import com.velvadex.velvadex.util.AppLog;
import com.velvadex.velvadex.model.flight_hotel.ATFlightChangeListResponse;

class FlightListChangeSubscriber extends rx.Subscriber<ATAPIResponse<ATFlightChangeListResponse>> {
    final FlightChangePresenter presenter;


    FlightListChangeSubscriber(FlightChangePresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onCompleted() {
        this.presenter.view.hideLoading();
    }

    @Override
    public void onError(Throwable e) {
        this.presenter.view.hideLoading();
        this.presenter.view.onError(e);
        // Uses the same log tag as FHTFlightListChangeSubscriber, so logs from the two requests
        // share it.
        AppLog.errorWithException("ATFlightListChangePresenter", e);
    }

    @Override
    public void onNext(ATAPIResponse<ATFlightChangeListResponse> response) {
        this.presenter.view.onResponse(response);
    }
}
