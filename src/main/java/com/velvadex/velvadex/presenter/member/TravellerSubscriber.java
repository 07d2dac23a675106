package com.velvadex.velvadex.presenter.member;

import com.velvadex.velvadex.api.ATAPIResponse;
import com.velvadex.velvadex.util.AppLog;
import com.velvadex.velvadex.model.ATCommonTraveller;

import java.util.List;

/**
 * Every handler dismisses loading first, so the indicator from fetchTravellers is cleared on a
 * response, an error or completion. Errors are logged under ATTravellerPresenter.
 */
class TravellerSubscriber extends rx.Subscriber<ATAPIResponse<List<ATCommonTraveller>>> {

    final TravellerPresenter2 presenter;

    TravellerSubscriber(TravellerPresenter2 presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onCompleted() {
        this.presenter.view.dismissLoading();
    }

    @Override
    public void onError(Throwable e) {
        this.presenter.view.dismissLoading();
        this.presenter.view.showError(e);
        AppLog.errorWithException("ATTravellerPresenter", e);
    }

    @Override
    public void onNext(ATAPIResponse<List<ATCommonTraveller>> response) {
        this.presenter.view.dismissLoading();
        this.presenter.view.onTravellersLoaded(response);
    }
}
