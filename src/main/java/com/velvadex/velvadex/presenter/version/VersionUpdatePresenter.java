/*
 * Requests version update information for a VersionCheckView. checkVersion shows loading, runs
 * requestVersionUpdateInfo on an IO thread, and delivers results to a VersionUpdateSubscriber on
 * the Android main thread. The presenter holds the view and the current subscription, and the
 * subscriber reads both. setView must be called before checkVersion, and detachView drops the view
 * and cancels the pending request.
 */
package com.velvadex.velvadex.presenter.version;

import com.velvadex.velvadex.ATApplication;
import com.velvadex.velvadex.api.request.ATAPIRequest;
import com.velvadex.velvadex.api.request.version_update.ATVersionCheckRequest;
import com.velvadex.velvadex.view.version.VersionCheckView;

import rx.schedulers.Schedulers;
import rx.Subscription;

public class VersionUpdatePresenter {
    VersionCheckView view;
    Subscription subscription;

    public void setView(final VersionCheckView view) {
        this.view = view;
    }

    public void detachView() {
        view = null;
        if (subscription != null) {
            subscription.unsubscribe();
            // Cleared so that a later detach or checkVersion does not call unsubscribe on this old
            // subscription again.
            subscription = null;
        }
    }

    public void checkVersion(ATAPIRequest<ATVersionCheckRequest> request) {
        // A null request is a no-op, leaving any running request and the view untouched.
        if (request != null) {
            // Cancels an earlier request so that its results cannot reach the view after the new
            // one starts.
            if (subscription != null) {
                subscription.unsubscribe();
            }
            view.showLoading();
            // request on a background scheduler, deliver on the main thread
            subscription = ATApplication.from(view.getContext()).getNetworkService().requestVersionUpdateInfo(request)
                    .subscribeOn(Schedulers.io())
                    .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                    .subscribe(new VersionUpdateSubscriber(VersionUpdatePresenter.this));
        }
    }

}
