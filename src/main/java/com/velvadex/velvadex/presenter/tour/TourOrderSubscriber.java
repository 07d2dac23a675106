/*
 * Delivers the tour order result to the presenter's view: a successful response goes to
 * onResponse, an unsuccessful one's message goes to onError, and progress is hidden when the
 * stream completes or fails.
 */
package com.velvadex.velvadex.presenter.tour;

import com.velvadex.velvadex.api.ATAPIResponse;
import com.velvadex.velvadex.model.tour.ATCreateOrder;

import rx.Subscriber;

class TourOrderSubscriber extends Subscriber<ATAPIResponse<ATCreateOrder>> {
    final TourBookingPresenter presenter;

    TourOrderSubscriber(TourBookingPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onCompleted() {
        presenter.priceView.hideProgress();
    }

    @Override
    public void onError(Throwable e) {
        presenter.priceView.hideProgress();
        presenter.priceView.onError(e);
    }

    @Override
    public void onNext(ATAPIResponse<ATCreateOrder> response) {
        // A response can arrive yet report failure; in that case only its message is passed on.
        if (response.isSuccess()) {
            presenter.priceView.onResponse(response);
        } else {
            presenter.priceView.onError(response.getMessage());
        }
    }
}
