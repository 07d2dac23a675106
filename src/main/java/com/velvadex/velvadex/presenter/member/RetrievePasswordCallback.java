/*
 * Carries a caller-supplied index and hands it back with the response to view.showIndexedResult.
 * onCompleted is empty, so this callback hides loading only on error.
 */
package com.velvadex.velvadex.presenter.member;

import com.velvadex.velvadex.api.ATAPIResponse;
import com.velvadex.velvadex.util.AppLog;

class RetrievePasswordCallback extends rx.Subscriber<ATAPIResponse<Object>> {
    final RetrievePasswordPresenter presenter;
    final int index;

    RetrievePasswordCallback(RetrievePasswordPresenter presenter, int index) {
        this.presenter = presenter;
        this.index = index;
    }

    @Override
    public void onCompleted() {
    }

    @Override
    public void onError(Throwable e) {
        presenter.view.hideLoading();
        presenter.view.onError(e);
        AppLog.errorWithException("ATRetrievePasswordPresenter", e);
    }

    @Override
    public void onNext(ATAPIResponse<Object> response) {
        presenter.view.showIndexedResult(response, index);
    }
}
