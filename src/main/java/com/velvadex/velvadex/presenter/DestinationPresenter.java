/*
 * Fetches one page of destination tours for a DestinationView and hands each response to
 * onTourDataLoaded. requestTourList cancels the previous call, shows loading, runs the network
 * call on the application's scheduler and delivers on the Android main thread. attachView must
 * come first because the view supplies the context, and detachView cancels the pending call before
 * dropping the view.
 */
package com.velvadex.velvadex.presenter;

import com.velvadex.velvadex.ATApplication;
import com.velvadex.velvadex.api.ATAPIResponse;
import com.velvadex.velvadex.api.request.ATAPIRequest;
import com.velvadex.velvadex.model.tour.ATTourData;
import com.velvadex.velvadex.util.AppLog;
import com.velvadex.velvadex.view.DestinationView;

import rx.Subscriber;
import rx.Subscription;

/**
 * Loads one page of a destination's tours or hotel plus attraction packages; the request's code
 * (TOUR_LIST_CODE or HOTEL_TOUR_LIST) picks which.
 */
public class DestinationPresenter {
    private Subscription subscription;
    private DestinationView view;

    public void attachView(DestinationView view) {
        this.view = view;
    }

    public void detachView() {
        if (subscription != null) {
            subscription.unsubscribe();
        }
        view = null;
    }

    public void requestTourList(ATAPIRequest request) {
        // Cancelling the earlier call first stops an older, slower answer from reaching the view
        // after a newer request.
        if (subscription != null) {
            subscription.unsubscribe();
        }
        view.showLoading();
        ATApplication application = ATApplication.from(view.getHostContext());
        subscription = application.getNetworkService().getTourList(request)
                .subscribeOn(application.getScheduler())
                .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<ATAPIResponse<ATTourData>>() {
                    @Override
                    public void onCompleted() {
                        // Completion and error both hide loading, because a stream ends with
                        // exactly one of them.
                        view.hideLoading();
                    }

                    @Override
                    public void onError(Throwable e) {
                        view.hideLoading();
                        view.onError(e);
                        AppLog.errorWithException("DestinationPresenter", e);
                    }

                    @Override
                    public void onNext(ATAPIResponse<ATTourData> response) {
                        view.onTourDataLoaded(response);
                    }
                });
    }
}
