package com.velvadex.velvadex.presenter.home;

import com.velvadex.velvadex.api.ATAPIResponse;
import com.velvadex.velvadex.model.ATBannerResponse;
import com.velvadex.velvadex.util.AppLog;

import rx.r;

/**
 * Passes banner responses to the view as they are, whether or not they succeeded. a(Throwable)
 * hides loading, reports to the view and logs the error.
 */
class BannerSubscriber extends r<ATAPIResponse<ATBannerResponse>> {

    final HomePresenter presenter;

    BannerSubscriber(HomePresenter presenter) {
        super();
        this.presenter = presenter;
    }

    @Override
    public void a() {
        presenter.view.hideLoading();
    }

    @Override
    public void a(Throwable e) {
        presenter.view.hideLoading();
        presenter.view.onError(e);
        AppLog.errorWithException("ATHomeFragmentPresenter", e);
    }

    @Override
    public void a(ATAPIResponse<ATBannerResponse> response) {
        presenter.view.onResponse(response);
    }
}
