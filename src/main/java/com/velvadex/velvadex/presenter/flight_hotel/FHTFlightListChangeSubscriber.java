/*
 * Receives the FHT flight change list response requested by FlightChangePresenter and passes it,
 * or any error, to that presenter's view. The loading indicator is hidden when the stream ends
 * either way.
 */
package com.velvadex.velvadex.presenter.flight_hotel;

import com.velvadex.velvadex.api.ATAPIResponse;
import com.velvadex.velvadex.util.AppLog;
import com.velvadex.velvadex.model.flight_hotel.ATFlightChangeListResponse;

class FHTFlightListChangeSubscriber extends rx.Subscriber<ATAPIResponse<ATFlightChangeListResponse>> {
    final FlightChangePresenter presenter;

    FHTFlightListChangeSubscriber(FlightChangePresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onCompleted() {
        this.presenter.view.hideLoading();
    }

    @Override
    public void onError(Throwable e) {
        this.presenter.view.hideLoading();
        this.presenter.view.onError(e);
        // Errors are also logged under the ATFlightListChangePresenter tag.
        AppLog.errorWithException("ATFlightListChangePresenter", e);
    }

    @Override
    public void onNext(ATAPIResponse<ATFlightChangeListResponse> response) {
        this.presenter.view.onResponse(response);
    }
}
