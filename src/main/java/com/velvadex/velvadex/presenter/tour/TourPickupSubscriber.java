/*
 * Delivers the pickup list from TourPickupPresenter to its view and hides loading when the request
 * ends, whether it succeeds or fails.
 */
package com.velvadex.velvadex.presenter.tour;

import com.velvadex.velvadex.api.ATAPIResponse;
import com.velvadex.velvadex.model.tour.ATTourPickupList;

class TourPickupSubscriber extends rx.Subscriber<ATAPIResponse<ATTourPickupList>> {
    final TourPickupPresenter presenter;

    TourPickupSubscriber(TourPickupPresenter presenter) {
        this.presenter = presenter;
    }

    @Override public void onCompleted() {
        presenter.view.hideLoading();
    }

    /**
     * Errors are shown to the view but are not logged.
     */
    @Override public void onError(Throwable e) {
        presenter.view.hideLoading();
        presenter.view.onError(e);
    }

    /**
     * The response is passed on without a success check.
     */
    @Override public void onNext(ATAPIResponse<ATTourPickupList> response) {
        presenter.view.onResponse(response);
    }
}
