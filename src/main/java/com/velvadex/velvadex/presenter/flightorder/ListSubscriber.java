/*
 * Passes each flight-list response from the network stream to the presenter's current view. It
 * hides the loading indicator when the stream completes or fails, and on failure it also hands the
 * error to the view and logs it.
 */
package com.velvadex.velvadex.presenter.flightorder;

import com.velvadex.velvadex.api.ATAPIResponse;
import com.velvadex.velvadex.model.ATFlightListResponse;
import com.velvadex.velvadex.util.AppLog;

import rx.Subscriber;

class ListSubscriber extends Subscriber<ATAPIResponse<ATFlightListResponse>> {

    final FlightListPresenter presenter;

    ListSubscriber(FlightListPresenter presenter) {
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
        AppLog.errorWithException("ATFlightListPresenter", e);
    }

    @Override
    public void onNext(ATAPIResponse<ATFlightListResponse> response) {
        presenter.view.onResponse(response);
    }

}
