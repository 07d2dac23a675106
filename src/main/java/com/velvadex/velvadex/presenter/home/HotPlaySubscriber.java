package com.velvadex.velvadex.presenter.home;

import com.velvadex.velvadex.api.ATAPIResponse;
import com.velvadex.velvadex.model.ATHomeHotPlayResponse;
import com.velvadex.velvadex.util.AppLog;

import rx.Subscriber;

/**
 * Hands every hot-play response to the view as is, leaving the success check to it. Both onCompleted()
 * and onError() hide the loading shown by loadHotPlay.
 */
class HotPlaySubscriber extends Subscriber<ATAPIResponse<ATHomeHotPlayResponse>> {
    final HotPlayPresenter presenter;

    HotPlaySubscriber(final HotPlayPresenter presenter) {
        super();
        this.presenter = presenter;
    }

    @Override
    public void onCompleted() {
        presenter.view.hideLoading();
    }

    @Override
    public void onError(final Throwable e) {
        presenter.view.hideLoading();
        presenter.view.onError(e);
        AppLog.errorWithException("ATHomePageHotPlayPresenter", e);
    }

    @Override
    public void onNext(final ATAPIResponse<ATHomeHotPlayResponse> response) {
        presenter.view.onResponse(response);
    }
}
