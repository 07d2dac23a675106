/*
 * Sends the flight+hotel+tour package list request for an FhtTourListCallback and delivers each
 * response to onResponse on the main thread. Only one call runs at a time: loadTourList cancels
 * the previous one, and detachView cancels it and drops the view. attachView must come first
 * because the view supplies the context.
 */
package com.velvadex.velvadex.presenter.fht;

import com.velvadex.velvadex.ATApplication;
import com.velvadex.velvadex.api.ATAPIResponse;
import com.velvadex.velvadex.api.request.ATAPIRequest;
import com.velvadex.velvadex.callback.fht.FhtTourListCallback;
import com.velvadex.velvadex.model.fht.ATFHTTourListResponse;

import rx.Subscriber;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;

/**
 * Presenter for the flight+hotel+tour package list. One subscription: a new request replaces the
 * previous one.
 */
public class TourListPresenter {

    private Subscription subscription;
    FhtTourListCallback view;

    public void attachView(FhtTourListCallback callback) {
        this.view = callback;
    }

    public void detachView() {
        if (subscription != null) {
            subscription.unsubscribe();
        }
        this.view = null;
    }

    /**
     * Sends FLIGHT_HOTEL_TOUR_TOURLIST_REQUEST. isConvert (a pull-to-refresh) shows no loading
     * dialog, since the pull header shows progress.
     */
    public void loadTourList(ATAPIRequest request, boolean isConvert) {
        if (subscription != null) {
            subscription.unsubscribe();
        }
        // With isConvert true no showLoading is issued, yet hideLoading still runs when the call
        // ends.
        if (!isConvert) {
            view.showLoading();
        }
        ATApplication application = ATApplication.from(view.getContext());
        // The network call runs on the application's scheduler, and results arrive on the Android
        // main thread.
        subscription = application.getNetworkService().requestFHTTourList(request)
                .subscribeOn(application.getScheduler())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<ATAPIResponse<ATFHTTourListResponse>>() {
                    @Override
                    public void onCompleted() {
                        view.hideLoading();
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Errors hide loading before onError, so the view reports the failure with
                        // no dialog left up.
                        view.hideLoading();
                        view.onError(e);
                    }

                    @Override
                    public void onNext(ATAPIResponse<ATFHTTourListResponse> response) {
                        view.onResponse(response);
                    }
                });
    }
}
