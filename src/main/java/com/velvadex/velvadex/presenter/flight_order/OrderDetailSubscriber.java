/*
 * Delivers the result of an order detail request to the presenter's view. The response list goes
 * to onResponse, and an error goes to the view's onError and to the log. The loading indicator is
 * hidden whether the stream completes or fails.
 */
package com.velvadex.velvadex.presenter.flight_order;

import com.velvadex.velvadex.api.ATAPIResponse;
import com.velvadex.velvadex.util.AppLog;
import com.velvadex.velvadex.model.ATOrderDetail;

import java.util.List;

import rx.Subscriber;

class OrderDetailSubscriber extends Subscriber<ATAPIResponse<List<ATOrderDetail>>> {

    final HotelOrderDetailPresenter presenter;

    OrderDetailSubscriber(HotelOrderDetailPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onCompleted() {
        presenter.view.hideLoading();
    }

    @Override
    public void onError(Throwable e) {
        presenter.view.hideLoading();
        presenter.view.onError(e);
        AppLog.errorWithException(HotelOrderDetailPresenter.TAG, e);
    }

    @Override
    public void onNext(ATAPIResponse<List<ATOrderDetail>> response) {
        presenter.view.onResponse(response);
    }
}
