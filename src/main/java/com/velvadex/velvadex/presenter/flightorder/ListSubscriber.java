package com.velvadex.velvadex.presenter.flightorder;

import com.velvadex.velvadex.api.ATAPIResponse;
import com.velvadex.velvadex.model.ATFlightListResponse;
import com.velvadex.velvadex.util.AppLog;

import rx.r;

/**
 * Reads presenter.view each time a method runs, so the view attached at that moment receives the
 * result.
 */
class ListSubscriber extends r<ATAPIResponse<ATFlightListResponse>> {

    final FlightListPresenter presenter;

    ListSubscriber(FlightListPresenter presenter) {
        super();
        this.presenter = presenter;
    }

    @Override
    public void a() {
        presenter.view.hideLoading();
    }

    @Override
    public void a(Throwable e) {
        // Loading is hidden before the error is passed on, then the error is logged under its own
        // tag.
        presenter.view.hideLoading();
        presenter.view.onError(e);
        AppLog.errorWithException("ATFlightListPresenter", e);
    }

    @Override
    public void a(ATAPIResponse<ATFlightListResponse> response) {
        presenter.view.onResponse(response);
    }

}
