/*
 * Delivers the generic object response from TravellerPresenter2.fetchObjectRequest to its view
 * through showResult, and reports errors to the view and the log.
 */
package com.velvadex.velvadex.presenter.member;

import com.velvadex.velvadex.api.ATAPIResponse;
import com.velvadex.velvadex.util.AppLog;

class ObjectSubscriber extends rx.Subscriber<ATAPIResponse<Object>> {

    final TravellerPresenter2 presenter;

    ObjectSubscriber(TravellerPresenter2 presenter) {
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
        AppLog.errorWithException("ATTravellerPresenter", e);
    }

    @Override
    public void onNext(ATAPIResponse<Object> response) {
        // Loading is hidden as soon as a response arrives, before the result is shown, and again
        // on completion.
        this.presenter.view.hideLoading();
        this.presenter.view.showResult(response);
    }
}
