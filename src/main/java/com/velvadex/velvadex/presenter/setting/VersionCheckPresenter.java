/*
 * Fetches version update information for an ApiCallback view. checkVersion shows loading, runs
 * requestVersionUpdateInfo from the application's network service on an IO thread, and hands
 * results to a VersionCheckSubscriber on the Android main thread. That subscriber reads this
 * presenter's view and subscription fields back. setView must precede checkVersion, and detachView
 * cancels any pending request and drops the view.
 */
package com.velvadex.velvadex.presenter.setting;

import com.velvadex.velvadex.ATApplication;
import com.velvadex.velvadex.api.request.ATAPIRequest;
import com.velvadex.velvadex.api.request.version_update.ATVersionCheckRequest;
import com.velvadex.velvadex.callback.ApiCallback;

import rx.schedulers.Schedulers;
import rx.Subscription;

public class VersionCheckPresenter {
    Subscription subscription;
    ApiCallback view;

    public void setView(ApiCallback view) {
        this.view = view;
    }

    public void detachView(ApiCallback view) {
        if (subscription != null) {
            subscription.unsubscribe();
        }
        this.view = null;
    }

    public void checkVersion(ATAPIRequest<ATVersionCheckRequest> request) {
        // A null request does nothing, so no loading indicator is shown.
        if (request != null) {
            // Cancels an earlier request still in flight so that only the newest one reaches the
            // view.
            if (subscription != null) {
                subscription.unsubscribe();
            }
            view.showLoading();
            // request on a background scheduler, deliver on the main thread
            subscription = ATApplication.from(view.getContext()).getNetworkService().requestVersionUpdateInfo(request)
                    .subscribeOn(Schedulers.io())
                    .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                    .subscribe(new VersionCheckSubscriber(VersionCheckPresenter.this));
        }
    }
}
