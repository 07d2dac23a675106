/*
 * Relays the version update request's events to the presenter's current view. Each response hides
 * loading and is passed to onResponse. An error hides loading, goes to onError and is logged.
 * Completion hides loading and unsubscribes the presenter's stored subscription. The view is read
 * through the presenter on every event, so it must not have been cleared while events can still
 * arrive.
 */
package com.velvadex.velvadex.presenter.version;

import com.velvadex.velvadex.api.ATAPIResponse;
import com.velvadex.velvadex.util.AppLog;
import com.velvadex.velvadex.model.ATVersionCheckResponse;

import java.util.List;

import rx.Subscriber;

class VersionUpdateSubscriber extends Subscriber<ATAPIResponse<List<ATVersionCheckResponse>>> {
    final VersionUpdatePresenter presenter;

    VersionUpdateSubscriber(final VersionUpdatePresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onCompleted() {
        presenter.view.hideLoading();
        if (presenter.subscription != null) {
            presenter.subscription.unsubscribe();
        }
    }

    @Override
    public void onError(final Throwable e) {
        presenter.view.hideLoading();
        presenter.view.onError(e);
        AppLog.errorWithException("ATVersionUpdatePresenter", e);
    }

    @Override
    public void onNext(final ATAPIResponse<List<ATVersionCheckResponse>> response) {
        presenter.view.hideLoading();
        presenter.view.onResponse(response);
    }
}
