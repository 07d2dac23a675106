/*
 * Passes the bind-phone result back to the presenter's view. A response goes to onResponse and
 * completion hides the loading indicator. An error hides the indicator, goes to view.onError and
 * is logged.
 */
package com.velvadex.velvadex.presenter.member;

import com.velvadex.velvadex.api.ATAPIResponse;
import com.velvadex.velvadex.util.AppLog;

class BindPhoneCallback extends rx.Subscriber<ATAPIResponse<Object>> {
    final BindPhonePresenter presenter;

    BindPhoneCallback(BindPhonePresenter presenter) {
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
        AppLog.errorWithException("ATBindPhonePresenter", e);
    }

    @Override
    public void onNext(ATAPIResponse<Object> response) {
        presenter.view.onResponse(response);
    }
}
