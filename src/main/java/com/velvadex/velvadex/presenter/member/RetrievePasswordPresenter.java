/*
 * Sends a password retrieval request through the generic object request and tags it with an index
 * that comes back with the result. It never shows loading. A new call cancels the earlier
 * subscription even when the index differs, so only the latest index's result is delivered.
 */
package com.velvadex.velvadex.presenter.member;

import com.velvadex.velvadex.ATApplication;
import com.velvadex.velvadex.api.request.ATAPIRequest;
import com.velvadex.velvadex.view.IndexedResultCallback;

public class RetrievePasswordPresenter {
    IndexedResultCallback view;

    public void setView(IndexedResultCallback view) {
        this.view = view;
    }

    public void detachView() {
        if (retrieveSubscription != null) {
            retrieveSubscription.unsubscribe();
        }
        view = null;
    }

    private rx.Subscription retrieveSubscription;

    /**
     * A null request is ignored. Otherwise view must be set, because it supplies the context.
     */
    public void retrievePassword(ATAPIRequest request, int index) {
        if (request != null) {
            if (retrieveSubscription != null) {
                retrieveSubscription.unsubscribe();
            }
            ATApplication application = ATApplication.from(view.getContext());
            retrieveSubscription = application.getNetworkService().getObjectRequest(request)
                    .subscribeOn(application.getScheduler())
                    .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                    .subscribe(new RetrievePasswordCallback(this, index));
        }
    }
}
