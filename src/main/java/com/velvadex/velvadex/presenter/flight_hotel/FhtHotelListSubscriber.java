/*
 * Delivers FHT hotel-list results from the list presenter's network call to its view. Each
 * response goes to onHotelListResponse, and completion hides the loader. An error hides the
 * loader, reaches the view and has its stack trace printed.
 */
package com.velvadex.velvadex.presenter.flight_hotel;

import com.velvadex.velvadex.api.ATAPIResponse;
import com.velvadex.velvadex.model.fht.ATFHTHotelList;

import rx.Subscriber;

class FhtHotelListSubscriber extends Subscriber<ATAPIResponse<ATFHTHotelList>> {

    final FlightHotelListPresenter presenter;

    FhtHotelListSubscriber(FlightHotelListPresenter presenter) {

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
    public void onNext(ATAPIResponse<ATFHTHotelList> hotelListResp) {

        presenter.view.onHotelListResponse(hotelListResp);
    }
}
