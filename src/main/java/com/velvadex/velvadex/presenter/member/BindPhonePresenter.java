/*
 * Sends bind-phone and security-code requests for a ResultCallback view. Each request type has its
 * own subscription, so a new request cancels only the earlier one of the same type, and the two
 * types can run at once. Work runs on the application's scheduler and results return on the
 * Android main thread to BindPhoneCallback or SendCodeCallback, which report to the view. Both
 * calls read view for the loading indicator and the context, so setView must come first.
 */
package com.velvadex.velvadex.presenter.member;

import com.velvadex.velvadex.ATApplication;
import com.velvadex.velvadex.api.request.ATAPIRequest;
import com.velvadex.velvadex.api.request.ATBindPhoneRequest;
import com.velvadex.velvadex.api.request.ATSecurityCodeRequest;
import com.velvadex.velvadex.view.ResultCallback;

public class BindPhonePresenter {
    /**
     * Package-visible so the two callback classes in this package can reach the view.
     */
    ResultCallback view;

    public void setView(ResultCallback view) {
        this.view = view;
    }

    public void detachView() {
        view = null;
        if (bindSubscription != null) {
            bindSubscription.unsubscribe();
        }
        if (codeSubscription != null) {
            codeSubscription.unsubscribe();
        }
    }

    private rx.Subscription bindSubscription;
    private rx.Subscription codeSubscription;

    /**
     * A null request is ignored, and in that case no loading indicator is shown.
     */
    public void bindPhone2(ATAPIRequest<ATBindPhoneRequest> request) {
        if (request != null) {
            if (bindSubscription != null) {
                bindSubscription.unsubscribe();
            }
            view.showLoading();
            ATApplication application = ATApplication.from(view.getContext());
            bindSubscription = application.getNetworkService().bindPhone(request)
                    .subscribeOn(application.getScheduler())
                    .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                    .subscribe(new BindPhoneCallback(this));
        }
    }

    public void sendCode2(ATAPIRequest<ATSecurityCodeRequest> request) {
        if (request != null) {
            if (codeSubscription != null) {
                codeSubscription.unsubscribe();
            }
            view.showLoading();
            ATApplication application = ATApplication.from(view.getContext());
            codeSubscription = application.getNetworkService().sendCode(request)
                    .subscribeOn(application.getScheduler())
                    .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                    .subscribe(new SendCodeCallback(this));
        }
    }
}
