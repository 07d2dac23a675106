/*
 * Relays one feature request's events to the presenter's current view. Each response goes to
 * onResponse, and the loading indicator is hidden on completion or on error, which RxJava delivers
 * at most one of; an error is also passed to onError.
 */
package com.velvadex.velvadex.presenter.city;

import com.velvadex.velvadex.api.ATAPIResponse;
import com.velvadex.velvadex.model.ATHotelDetailFeature;

import java.util.List;

import rx.Subscriber;

class HotelDetailFeatureSubscriber extends Subscriber<ATAPIResponse<List<ATHotelDetailFeature>>> {

    final HotelDetailFeaturePresenter presenter;

    HotelDetailFeatureSubscriber(HotelDetailFeaturePresenter presenter) {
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
    public void onNext(ATAPIResponse<List<ATHotelDetailFeature>> response) {
        presenter.view.onResponse(response);
    }
}
