/*
 * Relays one FHT hotel-detail network result to the detail presenter's view. The response goes to
 * onResponse, an error hides the loader and is passed to onError, and completion hides the loader.
 * Each callback reads presenter.view at that moment.
 */
package com.velvadex.velvadex.presenter.flight_hotel;

import com.velvadex.velvadex.api.ATAPIResponse;
import com.velvadex.velvadex.model.flight_hotel.ATFlightHotelHDetail;

import rx.Subscriber;

class FhtHotelDetailSubscriber extends Subscriber<ATAPIResponse<ATFlightHotelHDetail>>{

    final FlightHotelDetailPresenter presenter;

    FhtHotelDetailSubscriber(FlightHotelDetailPresenter presenter){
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
    }

    @Override
    public void onNext(ATAPIResponse<ATFlightHotelHDetail> flightHotelHDetailResp) {
        presenter.view.onResponse(flightHotelHDetailResp);
    }
}
