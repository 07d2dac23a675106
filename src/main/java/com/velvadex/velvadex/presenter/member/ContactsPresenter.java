/*
 * Loads contacts through the generic object request for a SimpleResultCallback view, with results
 * returned on the main thread to ContactsCallback. Only one load is active at a time: a new call
 * cancels the earlier subscription, and detachView cancels it and drops the view.
 */
package com.velvadex.velvadex.presenter.member;

import com.velvadex.velvadex.ATApplication;
import com.velvadex.velvadex.api.request.ATAPIRequest;
import com.velvadex.velvadex.view.SimpleResultCallback;

public class ContactsPresenter {
    SimpleResultCallback view;
    private rx.Subscription requestSubscription;

    public void setView(SimpleResultCallback view) {
        this.view = view;
    }

    public void detachView() {
        if (requestSubscription != null) {
            requestSubscription.unsubscribe();
        }
        view = null;
    }

    public void loadContacts(ATAPIRequest request) {
        // A null request does nothing. Otherwise view must already be set, because it supplies
        // both the loading indicator and the context.
        if (request != null) {
            if (requestSubscription != null) {
                requestSubscription.unsubscribe();
            }
            view.showLoading();
            ATApplication application = ATApplication.from(view.getContext());
            requestSubscription = application.getNetworkService().getObjectRequest(request)
                    .subscribeOn(application.getScheduler())
                    .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                    .subscribe(new ContactsCallback(this));
        }
    }
}
