/*
 * Receives the payment response started by PayPresenter.submitPayment and passes it, or any error,
 * to that presenter's view. The loading indicator is hidden on completion or error.
 */
package com.velvadex.velvadex.presenter.flight_hotel;

import com.velvadex.velvadex.api.ATAPIResponse;
import com.velvadex.velvadex.util.AppLog;
import com.velvadex.velvadex.model.flight_hotel.ATCommonPayRes;

class PayResultSubscriber extends rx.Subscriber<ATAPIResponse<ATCommonPayRes>> {
    final PayPresenter presenter;

    PayResultSubscriber(PayPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onCompleted() {
        this.presenter.view.hideLoading();
    }

    @Override
    public void onError(Throwable e) {
        this.presenter.view.hideLoading();
        this.presenter.view.onError(e);
        // The log tag is the FlightHotelPayPresenter class name, not PayPresenter.
        AppLog.errorWithException(FlightHotelPayPresenter.class.getName(), e);
    }

    @Override
    public void onNext(ATAPIResponse<ATCommonPayRes> payResponse) {
        this.presenter.view.onResponse(payResponse);
    }
}
