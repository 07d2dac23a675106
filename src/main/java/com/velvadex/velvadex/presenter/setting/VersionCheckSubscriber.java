/*
 * Forwards the outcome of a version-check request to the owning presenter's view. Each response
 * hides loading and goes to onResponse. An error hides loading, reaches onError and is logged.
 * Completion hides loading and unsubscribes the presenter's stored subscription. The presenter's
 * fields are read at each callback, so its view must still be non-null when events arrive.
 */
package com.velvadex.velvadex.presenter.setting;

import com.velvadex.velvadex.api.ATAPIResponse;
import com.velvadex.velvadex.util.AppLog;
import com.velvadex.velvadex.model.ATVersionCheckResponse;

import java.util.List;

import rx.Subscriber;

class VersionCheckSubscriber extends Subscriber<ATAPIResponse<List<ATVersionCheckResponse>>> {
    final VersionCheckPresenter presenter;

    VersionCheckSubscriber(final VersionCheckPresenter presenter) {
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
        AppLog.errorWithException("ATVersionPresenter.class", e);
    }

    @Override
    public void onNext(final ATAPIResponse<List<ATVersionCheckResponse>> response) {
        presenter.view.hideLoading();
        presenter.view.onResponse(response);
    }
}
