/*
 * Sends a nickname change request for a MemberUpdateCallback view and returns the result on the
 * Android main thread to ModifyNickNameCallback. Only one request is active: a new call cancels
 * the previous subscription, and detachView drops the view and cancels it. A null request is
 * ignored, and any other request needs the view already set.
 */
package com.velvadex.velvadex.presenter.member;

import com.velvadex.velvadex.ATApplication;
import com.velvadex.velvadex.api.request.ATAPIRequest;
import com.velvadex.velvadex.api.request.ATUpdateNickNameRequest;
import com.velvadex.velvadex.view.MemberUpdateCallback;

public class ModifyNickNamePresenter {
    MemberUpdateCallback view;
    private rx.Subscription nickNameSubscription;

    public void setView(MemberUpdateCallback view) {
        this.view = view;
    }

    public void detachView() {
        view = null;
        if (nickNameSubscription != null) {
            nickNameSubscription.unsubscribe();
        }
    }

    public void modifyNickName2(ATAPIRequest<ATUpdateNickNameRequest> request) {
        if (request != null) {
            if (nickNameSubscription != null) {
                nickNameSubscription.unsubscribe();
            }
            view.showLoading();
            ATApplication application = ATApplication.from(view.getContext());
            nickNameSubscription = application.getNetworkService().modifyNickName(request)
                    .subscribeOn(application.getScheduler())
                    .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                    .subscribe(new ModifyNickNameCallback(this));
        }
    }
}
