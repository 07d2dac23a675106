/*
 * Passes an order-list page response to view.onResponse and hides loading on completion. On error
 * it hides loading, passes the error to view.onError and logs it under OrderListPresenter.TAG, so
 * the tag stays in step with the presenter's class name.
 */
package com.velvadex.velvadex.presenter.member;

import com.velvadex.velvadex.api.ATAPIResponse;
import com.velvadex.velvadex.model.ATOrderListRes;
import com.velvadex.velvadex.util.AppLog;

import java.util.List;

class OrderListCallback extends rx.Subscriber<ATAPIResponse<List<ATOrderListRes>>> {
    final OrderListPresenter presenter;

    OrderListCallback(OrderListPresenter presenter) {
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
        AppLog.errorWithException(OrderListPresenter.TAG, e);
    }

    @Override
    public void onNext(ATAPIResponse<List<ATOrderListRes>> response) {
        presenter.view.onResponse(response);
    }
}
