/*
 * Sends a password change request for a MemberDeleteCallback view and returns the result on the
 * Android main thread to ModifyPasswordCallback. Only one request is active: a new call cancels
 * the previous subscription, and detachView drops the view and cancels it. A null request is
 * ignored, and any other request needs the view already set.
 */
package com.velvadex.velvadex.presenter.member;

import com.velvadex.velvadex.ATApplication;
import com.velvadex.velvadex.api.request.ATAPIRequest;
import com.velvadex.velvadex.api.request.ATModifyPasswordRequest;
import com.velvadex.velvadex.view.MemberDeleteCallback;

public class ModifyPasswordPresenter {
    MemberDeleteCallback view;

    public void setView(MemberDeleteCallback view) {
        this.view = view;
    }

    public void detachView() {
        view = null;
        if (passwordSubscription != null) {
            passwordSubscription.unsubscribe();
        }
    }

    private rx.Subscription passwordSubscription;

    public void modifyPassword2(ATAPIRequest<ATModifyPasswordRequest> request) {
        if (request != null) {
            if (passwordSubscription != null) {
                passwordSubscription.unsubscribe();
            }
            view.showLoading();
            ATApplication application = ATApplication.from(view.getContext());
            passwordSubscription = application.getNetworkService().modifyPassword(request)
                    .subscribeOn(application.getScheduler())
                    .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                    .subscribe(new ModifyPasswordCallback(this));
        }
    }
}
