/*
 * Passes the sign-in response, a list of ATSignIn, to view.onResponse and hides loading on
 * completion. On error it hides loading, forwards the error to view.onError and logs it.
 */
package com.velvadex.velvadex.presenter.member;

import com.velvadex.velvadex.api.ATAPIResponse;
import com.velvadex.velvadex.model.ATSignIn;
import com.velvadex.velvadex.util.AppLog;

import java.util.List;

class SignInCallback extends rx.Subscriber<ATAPIResponse<List<ATSignIn>>> {
    final SignInPresenter presenter;

    SignInCallback(SignInPresenter presenter) {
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
        AppLog.errorWithException("ATSignInPresenter", e);
    }

    @Override
    public void onNext(ATAPIResponse<List<ATSignIn>> response) {
        presenter.view.onResponse(response);
    }
}
