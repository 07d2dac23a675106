/*
 * Delivers the traveller list fetched by TravellerPresenter2.fetchTravellers to its view, and
 * reports errors to the view and the log.
 */
package com.velvadex.velvadex.presenter.member;

import com.velvadex.velvadex.api.ATAPIResponse;
import com.velvadex.velvadex.util.AppLog;
import com.velvadex.velvadex.model.ATCommonTraveller;

import java.util.List;

class TravellerSubscriber extends rx.Subscriber<ATAPIResponse<List<ATCommonTraveller>>> {

    final TravellerPresenter2 presenter;

    TravellerSubscriber(TravellerPresenter2 presenter) {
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
    public void onNext(ATAPIResponse<List<ATCommonTraveller>> response) {
        // Loading is hidden when the list arrives as well as on completion, so the indicator is
        // gone before the view handles the response.
        this.presenter.view.hideLoading();
        this.presenter.view.onResponse(response);
    }
}
