/*
 * Receives the flight+hotel order response on the main thread and forwards it to whichever view
 * the presenter holds at that moment. A result goes to onResponse, and completion or an error
 * hides the loading indicator. An error is also passed to the view and logged.
 */
package com.velvadex.velvadex.presenter.flight_hotel;

import com.velvadex.velvadex.api.ATAPIResponse;
import com.velvadex.velvadex.util.AppLog;
import com.velvadex.velvadex.model.flight_hotel.ATFlightHotelOrderResponse;

import rx.Subscriber;

class FlightHotelOrderSubscriber extends Subscriber<ATAPIResponse<ATFlightHotelOrderResponse>> {
    final FlightHotelOrderPresenter presenter;

    FlightHotelOrderSubscriber(FlightHotelOrderPresenter presenter) {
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
        AppLog.errorWithException("ATFlightHotelOrderPresenter", e);
    }

    @Override
    public void onNext(ATAPIResponse<ATFlightHotelOrderResponse> ATAPIResponse) {
        presenter.view.onResponse(ATAPIResponse);
    }
}
