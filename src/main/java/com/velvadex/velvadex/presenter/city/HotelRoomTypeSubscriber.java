/*
 * Relays one room-type request's events to HotelDetailPresenter2's current view. Responses go to
 * showRoomTypes rather than onResponse, and loading is hidden on completion or on error; an error
 * is also passed to onError.
 */
package com.velvadex.velvadex.presenter.city;

import com.velvadex.velvadex.api.ATAPIResponse;
import com.velvadex.velvadex.model.ATHotelDetailRoomType;

import java.util.List;

import rx.Subscriber;

class HotelRoomTypeSubscriber extends Subscriber<ATAPIResponse<List<ATHotelDetailRoomType>>> {

    final HotelDetailPresenter2 presenter;

    HotelRoomTypeSubscriber(HotelDetailPresenter2 presenter) {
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
    public void onNext(ATAPIResponse<List<ATHotelDetailRoomType>> response) {
        presenter.view.showRoomTypes(response);
    }
}
