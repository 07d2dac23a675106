/*
 * Delivers one hotel-list fetch to HotelListPresenter's current view. Responses go to onResponse,
 * and loading is hidden on completion or on error. An error is also reported to the view and
 * written to the app log under the "ATHotelListPresenter" tag.
 */
package com.velvadex.velvadex.presenter.city;

import com.velvadex.velvadex.api.ATAPIResponse;
import com.velvadex.velvadex.util.AppLog;
import com.velvadex.velvadex.model.ATBaseHotel;

import java.util.List;

import rx.Subscriber;

class HotelListSubscriber extends Subscriber<ATAPIResponse<List<ATBaseHotel>>> {

    final HotelListPresenter presenter;

    HotelListSubscriber(HotelListPresenter presenter) {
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
        AppLog.errorWithException("ATHotelListPresenter", e);
    }

    @Override
    public void onNext(ATAPIResponse<List<ATBaseHotel>> response) {
        presenter.view.onResponse(response);
    }
}
