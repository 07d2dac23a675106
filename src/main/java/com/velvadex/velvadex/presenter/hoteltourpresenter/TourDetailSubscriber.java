/*
 * Forwards tour detail responses to TourDetailPresenter's view. Responses go to onResponse, and
 * completion and errors both hide loading. An error is then passed to the view's onError.
 */
package com.velvadex.velvadex.presenter.hoteltourpresenter;

import com.velvadex.velvadex.api.ATAPIResponse;
import com.velvadex.velvadex.model.tour.ATTourDetail;

import rx.Subscriber;

class TourDetailSubscriber extends Subscriber<ATAPIResponse<ATTourDetail>> {

    final TourDetailPresenter presenter;

    TourDetailSubscriber(TourDetailPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onCompleted() {
        presenter.view.hideLoading();
    }

    @Override
    public void onError(Throwable e) {
        // Unlike the other subscribers, this one does not log the error.
        presenter.view.hideLoading();
        presenter.view.onError(e);
    }

    @Override
    public void onNext(ATAPIResponse<ATTourDetail> atapiResponse) {
        presenter.view.onResponse(atapiResponse);
    }
}
