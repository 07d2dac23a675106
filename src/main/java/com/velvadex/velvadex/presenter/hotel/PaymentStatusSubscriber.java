/*
 * Passes the payment status answer to the presenter's view through onResponse. On failure it hides
 * loading, hands the error to the view's onError and logs it under the presenter's tag; completion
 * also hides the loading indicator.
 */
package com.velvadex.velvadex.presenter.hotel;

import com.velvadex.velvadex.api.ATAPIResponse;
import com.velvadex.velvadex.util.AppLog;
import com.velvadex.velvadex.model.ATHotelCheckPaymentStatusRes;

import rx.Subscriber;

class PaymentStatusSubscriber extends Subscriber<ATAPIResponse<ATHotelCheckPaymentStatusRes>> {

    final HotelPaymentStatusPresenter presenter;

    PaymentStatusSubscriber(HotelPaymentStatusPresenter presenter) {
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
        AppLog.errorWithException(HotelPaymentStatusPresenter.TAG, e);
    }

    @Override
    public void onNext(ATAPIResponse<ATHotelCheckPaymentStatusRes> response) {
        presenter.view.onResponse(response);
    }
}
