/*
 * Forwards one hotel-detail request's events to HotelDetailPresenter2's current view. Each
 * response goes to onResponse, and loading is hidden on completion or on error; an error is also
 * passed to onError.
 */
package com.velvadex.velvadex.presenter.city;

import com.velvadex.velvadex.api.ATAPIResponse;
import com.velvadex.velvadex.model.ATHotelDetail;

import java.util.List;

import rx.Subscriber;

class HotelDetailSubscriber extends Subscriber<ATAPIResponse<List<ATHotelDetail>>> {

    final HotelDetailPresenter2 presenter;

    HotelDetailSubscriber(HotelDetailPresenter2 presenter) {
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
    public void onNext(ATAPIResponse<List<ATHotelDetail>> response) {
        presenter.view.onResponse(response);
    }
}
