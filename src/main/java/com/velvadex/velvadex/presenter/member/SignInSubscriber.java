/*
 * Forwards a sign-in response to the SignInPresenter view through showSignInResult and reports
 * errors to the view and the log.
 */
package com.velvadex.velvadex.presenter.member;

import com.velvadex.velvadex.api.ATAPIResponse;
import com.velvadex.velvadex.util.AppLog;

/**
 * 登录subscriber
 */
class SignInSubscriber extends rx.Subscriber<ATAPIResponse<Object>> {

    final SignInPresenter presenter;

    SignInSubscriber(SignInPresenter presenter) {
        this.presenter = presenter;
    }

    /**
     * Empty: this subscriber hides no loading indicator, either on completion or on error.
     */
    @Override
    public void onCompleted() {
    }

    @Override
    public void onError(Throwable e) {
        this.presenter.view.onError(e);
        AppLog.errorWithException("ATSignInPresenter", e);
    }

    @Override
    public void onNext(ATAPIResponse<Object> response) {
        this.presenter.view.showSignInResult(response);
    }
}
