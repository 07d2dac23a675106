/*
 * Relays the flight-hotel detail request's stream to the presenter's view. The response goes to
 * onResponse, and the loading indicator is hidden when the stream completes or fails; a failure is
 * also passed to the view and logged. It reads presenter.view at each callback, so it talks to
 * whichever view is attached at that moment.
 */
package com.velvadex.velvadex.presenter.flighthotel;

import com.velvadex.velvadex.api.ATAPIResponse;
import com.velvadex.velvadex.model.flighthotel.ATFlightHotelDetailResponse;
import com.velvadex.velvadex.util.AppLog;

import rx.Subscriber;

class DetailSubscriber extends Subscriber<ATAPIResponse<ATFlightHotelDetailResponse>> {

    final FlightHotelDetailPresenter presenter;

    DetailSubscriber(FlightHotelDetailPresenter presenter) {
        super();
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
        AppLog.errorWithException("ATFlightHotelDetailPresenter", e);
    }

    @Override
    public void onNext(ATAPIResponse<ATFlightHotelDetailResponse> response) {
        presenter.view.onResponse(response);
    }

}
