/*
 * Runs three independent member requests: load details, update details and upload a portrait. Each
 * has its own subscription, so repeating one type cancels only its own predecessor. Results return
 * on the Android main thread to MemberDetailsCallback, MemberDetailsUpdateCallback or
 * PortraitUploadCallback, all of which report to the MemberListCallback view. setView must come
 * before any call, and detachView clears the view and cancels all three subscriptions.
 */
package com.velvadex.velvadex.presenter.member;

import com.velvadex.velvadex.ATApplication;
import com.velvadex.velvadex.api.request.ATAPIRequest;
import com.velvadex.velvadex.api.request.ATMemberDetailsRequest;
import com.velvadex.velvadex.api.request.ATUpdateMemberDetailsRequest;
import com.velvadex.velvadex.view.MemberListCallback;

public class MemberDataPresenter {
    /**
     * Package-visible so the three callback classes in this package can read it.
     */
    MemberListCallback view;

    public void setView(MemberListCallback view) {
        this.view = view;
    }

    public void detachView() {
        view = null;
        if (memberSubscription != null) {
            memberSubscription.unsubscribe();
        }
        if (updateSubscription != null) {
            updateSubscription.unsubscribe();
        }
        if (portraitSubscription != null) {
            portraitSubscription.unsubscribe();
        }
    }

    private rx.Subscription memberSubscription;
    private rx.Subscription updateSubscription;
    private rx.Subscription portraitSubscription;

    /**
     * A null request is ignored. Otherwise loading is shown and the update response is passed to
     * view.onResponse.
     */
    public void updateMemberData(ATAPIRequest<ATUpdateMemberDetailsRequest> request) {
        if (request != null) {
            if (updateSubscription != null) {
                updateSubscription.unsubscribe();
            }
            view.showLoading();
            ATApplication application = ATApplication.from(view.getContext());
            updateSubscription = application.getNetworkService().updateMemberdata(request)
                    .subscribeOn(application.getScheduler())
                    .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                    .subscribe(new MemberDetailsUpdateCallback(this));
        }
    }

    /**
     * Takes an untyped request. Its callback passes portraits to the view only when the response
     * reports success.
     */
    public void uploadPortrait2(ATAPIRequest request) {
        if (request != null) {
            if (portraitSubscription != null) {
                portraitSubscription.unsubscribe();
            }
            view.showLoading();
            ATApplication application = ATApplication.from(view.getContext());
            portraitSubscription = application.getNetworkService().uploadPortrait(request)
                    .subscribeOn(application.getScheduler())
                    .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                    .subscribe(new PortraitUploadCallback(this));
        }
    }

    /**
     * The loaded details go to view.showMembers, unlike the update call, which uses onResponse. A
     * null request is ignored.
     */
    public void loadMemberData(ATAPIRequest<ATMemberDetailsRequest> request) {
        if (request != null) {
            if (memberSubscription != null) {
                memberSubscription.unsubscribe();
            }
            view.showLoading();
            // Unlike the other calls here, this one subscribes on Schedulers.io() rather than the
            // application scheduler.
            memberSubscription = ATApplication.from(view.getContext()).getNetworkService().getMemberdata(request)
                    .subscribeOn(rx.schedulers.Schedulers.io())
                    .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                    .subscribe(new MemberDetailsCallback(this));
        }
    }
}
