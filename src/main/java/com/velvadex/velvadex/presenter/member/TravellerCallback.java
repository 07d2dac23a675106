/*
 * Passes the traveller request result to view.showResult and hides loading on completion. An error
 * hides loading, goes to view.onError and is logged.
 */
package com.velvadex.velvadex.presenter.member;

import com.velvadex.velvadex.api.ATAPIResponse;
import com.velvadex.velvadex.util.AppLog;

class TravellerCallback extends rx.Subscriber<ATAPIResponse<Object>> {
    final TravellerPresenter presenter;

    TravellerCallback(TravellerPresenter presenter) {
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
        AppLog.errorWithException("ATTravellerPresenter", e);
    }

    @Override
    public void onNext(ATAPIResponse<Object> response) {
        presenter.view.showResult(response);
    }
}
