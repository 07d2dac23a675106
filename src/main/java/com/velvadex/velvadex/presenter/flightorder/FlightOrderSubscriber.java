/*
 * Forwards the order call's results to the presenter's current view: it hides loading on
 * completion or error, and passes errors and responses to the view's callbacks. It reads
 * presenter.view on each callback rather than keeping its own copy.
 */
package com.velvadex.velvadex.presenter.flightorder;

import com.velvadex.velvadex.api.ATAPIResponse;
import com.velvadex.velvadex.model.ATFlightBook;

import rx.Subscriber;

class FlightOrderSubscriber extends Subscriber<ATAPIResponse<ATFlightBook>> {

    final FlightOrderPresenter presenter;

    FlightOrderSubscriber(FlightOrderPresenter presenter) {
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
    public void onNext(ATAPIResponse<ATFlightBook> atapiResponse) {
        presenter.view.onResponse(atapiResponse);
    }
}
