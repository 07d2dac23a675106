/*
 * Fetches one hot topic product for an ApiView and passes each response to onResponse on the main
 * thread. requestHotTopic cancels any earlier call and shows loading before the call runs on the
 * application's scheduler. attachView must come first because the view supplies the context, and
 * detachView cancels the pending call and drops the view.
 */
package com.velvadex.velvadex.presenter.hoteltopic;

import com.velvadex.velvadex.ATApplication;
import com.velvadex.velvadex.api.ATAPIResponse;
import com.velvadex.velvadex.api.request.ATAPIRequest;
import com.velvadex.velvadex.model.hoteltopic.ATHotelTopicResponse;
import com.velvadex.velvadex.util.AppLog;
import com.velvadex.velvadex.view.ApiView;

import rx.Subscriber;
import rx.Subscription;

/**
 * Loads one topic product (HOTEL_HOT_TOPIC_INFO) for the topic detail screen.
 */
public class HotTopicPresenter {
    private Subscription subscription;
    private ApiView<ATHotelTopicResponse> view;

    public void attachView(ApiView<ATHotelTopicResponse> view) {
        this.view = view;
    }

    public void detachView() {
        if (subscription != null) {
            subscription.unsubscribe();
        }
        view = null;
    }

    public void requestHotTopic(ATAPIRequest request) {
        // Cancelling first means only the latest request's answer reaches the view.
        if (subscription != null) {
            subscription.unsubscribe();
        }
        view.showLoading();
        ATApplication application = ATApplication.from(view.getContext());
        subscription = application.getNetworkService().getHotelHotTopic(request)
                .subscribeOn(application.getScheduler())
                .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<ATAPIResponse<ATHotelTopicResponse>>() {
                    @Override
                    public void onCompleted() {
                        // Successful streams hide loading here, after onResponse.
                        view.hideLoading();
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Failure hides loading, hands the exception to onLoadFailed and logs it
                        // with this class's name as the tag.
                        view.hideLoading();
                        view.onLoadFailed(e);
                        AppLog.errorWithException("HotTopicPresenter", e);
                    }

                    @Override
                    public void onNext(ATAPIResponse<ATHotelTopicResponse> response) {
                        view.onResponse(response);
                    }
                });
    }
}
