/*
 * Handles the security-code response for BindPhonePresenter. It sends the response to
 * view.showResult, while the bind-phone callback uses onResponse. Completion hides loading. Errors
 * hide loading, reach view.onError and are logged.
 */
package com.velvadex.velvadex.presenter.member;

import com.velvadex.velvadex.api.ATAPIResponse;
import com.velvadex.velvadex.util.AppLog;

class SendCodeCallback extends rx.Subscriber<ATAPIResponse<Object>> {
    final BindPhonePresenter presenter;

    SendCodeCallback(BindPhonePresenter presenter) {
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
        presenter.view.showResult(response);
    }
}
