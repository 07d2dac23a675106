/*
 * Feeds the flight+hotel hotel-list call started by FlightHotelListPresenter back to its view.
 * Each response goes to onResponse and completion hides the loader. An error hides the loader, is
 * reported to the view and has its stack trace printed.
 */
package com.velvadex.velvadex.presenter.flight_hotel;

import com.velvadex.velvadex.api.ATAPIResponse;
import com.velvadex.velvadex.model.fht.ATFHTHotelList;

import rx.Subscriber;

class FlightHotelListSubscriber extends Subscriber<ATAPIResponse<ATFHTHotelList>> {

    final FlightHotelListPresenter presenter;

    FlightHotelListSubscriber(FlightHotelListPresenter presenter) {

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
        e.printStackTrace();
    }

    @Override
    public void onNext(ATAPIResponse<ATFHTHotelList> hotelResp) {

        presenter.view.onResponse(hotelResp);
    }
}
