/*
 * Loads hotel comments for a request built by the caller and sends the results to
 * HotelCommentSubscriber, which reads the view field.
 */
package com.velvadex.velvadex.presenter.city;

import com.velvadex.velvadex.ATApplication;
import com.velvadex.velvadex.api.request.ATAPIRequest;
import com.velvadex.velvadex.api.request.ATHotelDetailRequest;
import com.velvadex.velvadex.view.hotel2.HotelCommentCallback;

import rx.Subscription;

public class HotelDetailPresenter {

    private Subscription subscription;
    /**
     * Package-private for HotelCommentSubscriber. loadHotelComments dereferences it, so setView
     * must come first.
     */
    HotelCommentCallback view;

    public void setView(final HotelCommentCallback view) {
        this.view = view;
    }

    /**
     * After this, loadHotelComments fails on the null view until setView is called again.
     */
    public void detach() {
        this.view = null;
        if (null != subscription) {
            subscription.unsubscribe();
        }
    }

    /**
     * A null request is ignored before loading is shown. A held subscription goes through unsubscribe()
     * before it is replaced.
     */
    public void loadHotelComments(final ATAPIRequest<ATHotelDetailRequest> request) {
        if (null == request) {
            return;
        }
        if (null != subscription) {
            subscription.unsubscribe();
        }

        view.showLoading();

        final ATApplication application = ATApplication.from(view.getContext());

        subscription = application.getNetworkService()
                .requestHotelDetailComment(request)
                .subscribeOn(application.getScheduler())
                .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new HotelCommentSubscriber(this));
    }
}
