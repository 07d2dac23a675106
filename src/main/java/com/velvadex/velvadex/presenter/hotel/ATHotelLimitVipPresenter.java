/*
 * Fetches the limited-time and VIP offer data for an ATRequestView and hands each response to
 * onResponse on the main thread. sendRequest cancels any earlier call, tells the view the request
 * has started and shows loading, then runs the call on the application's scheduler. detachView
 * cancels the pending call and drops the view, and attachView must precede sendRequest.
 */
package com.velvadex.velvadex.presenter.hotel;

import com.velvadex.velvadex.ATApplication;
import com.velvadex.velvadex.api.ATAPIResponse;
import com.velvadex.velvadex.api.request.ATAPIRequest;
import com.velvadex.velvadex.model.hotellimit.ATATHotelLimitVipResponse;
import com.velvadex.velvadex.util.AppLog;
import com.velvadex.velvadex.view.ATRequestView;

import rx.Subscriber;
import rx.Subscription;

/**
 * Loads the limited-time / VIP offers (HOTEL_LIMIT_VIP_INFO) for ATHotelLimitVipActivity.
 */
public class ATHotelLimitVipPresenter {
    private Subscription subscription;
    private ATRequestView<ATATHotelLimitVipResponse> view;

    public void attachView(ATRequestView<ATATHotelLimitVipResponse> view) {
        this.view = view;
    }

    public void detachView() {
        if (subscription != null) {
            subscription.unsubscribe();
        }
        view = null;
    }

    public void sendRequest(ATAPIRequest request) {
        if (subscription != null) {
            subscription.unsubscribe();
        }
        // The view hears onRequestStart before loading is shown, on every call.
        view.onRequestStart();
        view.showLoading();
        ATApplication application = ATApplication.from(view.getContext());
        subscription = application.getNetworkService().getHotelVipLimit(request)
                .subscribeOn(application.getScheduler())
                .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<ATAPIResponse<ATATHotelLimitVipResponse>>() {
                    @Override
                    public void onCompleted() {
                        // Loading is hidden here on success and in onError on failure, never both.
                        view.hideLoading();
                    }

                    @Override
                    public void onError(Throwable e) {
                        // The error path hides loading, reports to onFailure, then logs the
                        // exception under this class's tag.
                        view.hideLoading();
                        view.onFailure(e);
                        AppLog.errorWithException("ATHotelLimitVipPresenter", e);
                    }

                    @Override
                    public void onNext(ATAPIResponse<ATATHotelLimitVipResponse> response) {
                        view.onResponse(response);
                    }
                });
    }
}
