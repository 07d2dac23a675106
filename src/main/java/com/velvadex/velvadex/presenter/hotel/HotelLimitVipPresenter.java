package com.velvadex.velvadex.presenter.hotel;

import com.velvadex.velvadex.ATApplication;
import com.velvadex.velvadex.api.ATAPIResponse;
import com.velvadex.velvadex.api.request.ATAPIRequest;
import com.velvadex.velvadex.model.hotellimit.ATATHotelLimitVipResponse;
import com.velvadex.velvadex.util.AppLog;
import com.velvadex.velvadex.view.ApiView;

import rx.Subscriber;
import rx.Subscription;

/**
 * Loads the limited-time / VIP offers (HOTEL_LIMIT_VIP_INFO) for ATPanicBuyingFragment.
 */
public class HotelLimitVipPresenter {
    private Subscription subscription;
    private ApiView<ATATHotelLimitVipResponse> view;

    public void attachView(ApiView<ATATHotelLimitVipResponse> view) {
        this.view = view;
    }

    public void detachView() {
        if (subscription != null) {
            subscription.unsubscribe();
        }
        view = null;
    }

    public void requestData(ATAPIRequest request) {
        if (subscription != null) {
            subscription.unsubscribe();
        }
        view.showLoading();
        ATApplication application = ATApplication.from(view.getContext());
        subscription = application.getNetworkService().getHotelVipLimit(request)
                .subscribeOn(application.getScheduler())
                .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<ATAPIResponse<ATATHotelLimitVipResponse>>() {
                    @Override
                    public void onCompleted() {
                        view.hideLoading();
                    }

                    @Override
                    public void onError(Throwable e) {
                        view.hideLoading();
                        view.onLoadFailed(e);
                        AppLog.errorWithException("HotelLimitVipPresenter", e);
                    }

                    @Override
                    public void onNext(ATAPIResponse<ATATHotelLimitVipResponse> response) {
                        view.onResponse(response);
                    }
                });
    }
}
