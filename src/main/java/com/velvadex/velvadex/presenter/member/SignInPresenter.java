/*
 * Runs two independent requests for a sign-in view, each with its own subscription. signIn shows
 * loading and sends getSignInRequest, with results going to this package's SignInCallback.
 * fetchSignInData sends the generic object request to SignInSubscriber without showing loading. A
 * null request is ignored by both, and detachView cancels both subscriptions before dropping the
 * view.
 */
package com.velvadex.velvadex.presenter.member;

import com.velvadex.velvadex.ATApplication;
import com.velvadex.velvadex.api.request.ATAPIRequest;
import com.velvadex.velvadex.view.SignInCallback;

public class SignInPresenter {
    SignInCallback view;

    public void setView(SignInCallback view) {
        this.view = view;
    }

    public void detachView() {
        if (signInSubscription != null) {
            signInSubscription.unsubscribe();
        }
        if (fetchSubscription != null) {
            fetchSubscription.unsubscribe();
        }
        view = null;
    }

    private rx.Subscription signInSubscription;
    private rx.Subscription fetchSubscription;

    public void signIn(ATAPIRequest request) {
        if (request != null) {
            if (signInSubscription != null) {
                signInSubscription.unsubscribe();
            }
            view.showLoading();
            ATApplication application = ATApplication.from(view.getContext());
            // The subscriber is named with its full package because the imported view interface
            // SignInCallback hides the same-named class in this package.
            signInSubscription = application.getNetworkService().getSignInRequest(request)
                    .subscribeOn(application.getScheduler())
                    .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                    .subscribe(new com.velvadex.velvadex.presenter.member.SignInCallback(this));
        }
    }

    public void fetchSignInData(ATAPIRequest request) {
        if (request != null) {
            if (fetchSubscription != null) {
                fetchSubscription.unsubscribe();
            }
            ATApplication application = ATApplication.from(view.getContext());
            fetchSubscription = application.getNetworkService().getObjectRequest(request)
                    .subscribeOn(application.getScheduler())
                    .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                    .subscribe(new SignInSubscriber(this));
        }
    }
}
