/*
 * Passes the password change result back to the presenter's view. A response goes to onResponse
 * and completion hides loading. An error hides loading, goes to view.onError and is logged.
 */
package com.velvadex.velvadex.presenter.member;

import com.velvadex.velvadex.api.ATAPIResponse;
import com.velvadex.velvadex.util.AppLog;

class ModifyPasswordCallback extends rx.Subscriber<ATAPIResponse<Object>> {
    final ModifyPasswordPresenter presenter;

    ModifyPasswordCallback(ModifyPasswordPresenter presenter) {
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
        AppLog.errorWithException("ATModifyPasswordPresenter", e);
    }

    @Override
    public void onNext(ATAPIResponse<Object> response) {
        presenter.view.onResponse(response);
    }
}
