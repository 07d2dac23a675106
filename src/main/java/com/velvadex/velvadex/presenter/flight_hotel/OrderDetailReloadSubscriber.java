package com.velvadex.velvadex.presenter.flight_hotel;

import com.velvadex.velvadex.api.ATAPIResponse;
import com.velvadex.velvadex.model.flight_hotel.ATHotelFlightOrderDetailRes;
import com.velvadex.velvadex.util.AppLog;

import rx.Subscriber;

/**
 * Handles the loadFhtOrderDetail request. It relies on detachView unsubscribing first, since
 * presenter.view is used without a null check.
 */
class OrderDetailReloadSubscriber extends Subscriber<ATAPIResponse<ATHotelFlightOrderDetailRes>> {
    final OrderDetailPresenter presenter;

    OrderDetailReloadSubscriber(OrderDetailPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onCompleted() {
        this.presenter.view.hideLoading();
    }

    @Override
    public void onError(Throwable throwable) {
        // The loading indicator is hidden on both completion and error, matching the showLoading
        // in loadFhtOrderDetail.
        this.presenter.view.hideLoading();
        this.presenter.view.onError(throwable);
        AppLog.errorWithException(FlightHotelPayPresenter.class.getName(), throwable);
    }

    @Override
    public void onNext(ATAPIResponse<ATHotelFlightOrderDetailRes> response) {
        this.presenter.view.onResponse(response);
    }

}
