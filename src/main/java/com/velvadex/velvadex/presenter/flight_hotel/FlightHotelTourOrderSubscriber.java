/*
 * Does the same for the flight+hotel+tour order: the result goes to the view's onOrderResponse,
 * and completion hides the loading indicator. An error hides it, reaches the view and is logged
 * under the same tag as the flight+hotel order.
 */
package com.velvadex.velvadex.presenter.flight_hotel;

import com.velvadex.velvadex.api.ATAPIResponse;
import com.velvadex.velvadex.util.AppLog;
import com.velvadex.velvadex.model.fht.ATFHTOrderResponse;

import rx.Subscriber;

class FlightHotelTourOrderSubscriber extends Subscriber<ATAPIResponse<ATFHTOrderResponse>> {
    final FlightHotelOrderPresenter presenter;

    FlightHotelTourOrderSubscriber(FlightHotelOrderPresenter presenter) {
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
    public void onNext(ATAPIResponse<ATFHTOrderResponse> ATAPIResponse) {
        presenter.view.onOrderResponse(ATAPIResponse);
    }
}
