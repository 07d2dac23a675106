package com.velvadex.velvadex.presenter.home;

import com.velvadex.velvadex.api.ATAPIResponse;
import com.velvadex.velvadex.model.ATBannerResponse;
import com.velvadex.velvadex.util.AppLog;

import rx.Subscriber;

/**
 * Passes banner responses to the view as they are, whether or not they succeeded. onError
 * hides loading, reports to the view and logs the error.
 */
class BannerSubscriber extends Subscriber<ATAPIResponse<ATBannerResponse>> {

    final HomePresenter presenter;

    BannerSubscriber(HomePresenter presenter) {
        super();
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
        AppLog.errorWithException("ATHomeFragmentPresenter", e);
    }

    @Override
    public void onNext(ATAPIResponse<ATBannerResponse> response) {
        presenter.view.onResponse(response);
    }
}
