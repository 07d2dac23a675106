/*
 * Connects HomePresenter's player-recommend request to the view, and the presenter decides whether
 * anything is shown.
 */
package com.velvadex.velvadex.presenter.home;

import com.velvadex.velvadex.api.ATAPIResponse;
import com.velvadex.velvadex.model.ATPlayerRecommendResponse;
import com.velvadex.velvadex.util.AppLog;

import rx.Subscriber;

/**
 * Routes player-recommend results back to HomePresenter. onCompleted() and onError()
 * hide the loading shown by loadPlayerRecommend, and responses go to
 * handlePlayerRecommendResponse.
 */
class PlayerRecommendSubscriber extends Subscriber<ATAPIResponse<ATPlayerRecommendResponse>> {

    final HomePresenter presenter;

    PlayerRecommendSubscriber(HomePresenter presenter) {
        super();
        this.presenter = presenter;
    }

    @Override
    public void onCompleted() {
        presenter.view.hideLoading();
    }

    @Override
    public void onError(Throwable e) {
        // Loading is hidden on the error path too, since a stream that errors never calls
        // onCompleted.
        presenter.view.hideLoading();
        presenter.view.onError(e);
        // Logs under the same tag as BannerSubscriber's errors.
        AppLog.errorWithException("ATHomeFragmentPresenter", e);
    }

    @Override
    public void onNext(ATAPIResponse<ATPlayerRecommendResponse> response) {
        presenter.handlePlayerRecommendResponse(response);
    }
}
