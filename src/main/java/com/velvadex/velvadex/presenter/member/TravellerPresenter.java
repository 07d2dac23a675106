/*
 * Sends a generic object request for a CommonTravellerCallback view and returns the result on the
 * Android main thread to TravellerCallback. Only one request is active at a time through
 * requestSubscription. detachView cancels both subscription fields and then drops the view.
 */
package com.velvadex.velvadex.presenter.member;

import com.velvadex.velvadex.ATApplication;
import com.velvadex.velvadex.api.request.ATAPIRequest;
import com.velvadex.velvadex.view.CommonTravellerCallback;

public class TravellerPresenter {
    private rx.Subscription pendingSubscription;
    private rx.Subscription requestSubscription;
    CommonTravellerCallback view;

    public void setView(CommonTravellerCallback view) {
        this.view = view;
    }

    public void detachView() {
        if (pendingSubscription != null) {
            pendingSubscription.unsubscribe();
        }
        if (requestSubscription != null) {
            requestSubscription.unsubscribe();
        }
        view = null;
    }

    /**
     * A null request is ignored. Otherwise loading is shown and any earlier request is cancelled
     * first.
     */
    public void requestObject(ATAPIRequest request) {
        if (request != null) {
            if (requestSubscription != null) {
                requestSubscription.unsubscribe();
            }
            view.showLoading();
            ATApplication application = ATApplication.from(view.getContext());
            requestSubscription = application.getNetworkService().getObjectRequest(request)
                    .subscribeOn(application.getScheduler())
                    .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                    .subscribe(new TravellerCallback(this));
        }
    }
}
