package com.velvadex.velvadex.presenter.home;

import com.velvadex.velvadex.api.ATAPIResponse;
import com.velvadex.velvadex.model.ATPlayerRecommendResponse;
import com.velvadex.velvadex.util.AppLog;

import rx.r;

/**
 * Routes player-recommend results back to HomePresenter. Both a() overloads without a response
 * hide the loading shown by loadPlayerRecommend, and responses go to
 * handlePlayerRecommendResponse.
 */
class PlayerRecommendSubscriber extends r<ATAPIResponse<ATPlayerRecommendResponse>> {

    final HomePresenter presenter;

    PlayerRecommendSubscriber(HomePresenter presenter) {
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
    public void a(ATAPIResponse<ATPlayerRecommendResponse> response) {
        presenter.handlePlayerRecommendResponse(response);
    }
}
