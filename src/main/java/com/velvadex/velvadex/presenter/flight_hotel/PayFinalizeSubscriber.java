/*
 * Forwards the pay finalize response, or any error, to the view of a FlightHotelPaymentPresenter,
 * and logs errors under that class's name.
 */
package com.velvadex.velvadex.presenter.flight_hotel;

import com.velvadex.velvadex.api.ATAPIResponse;
import com.velvadex.velvadex.util.AppLog;
import com.velvadex.velvadex.model.flight_hotel.ATCommonPayFinalizeRes;

class PayFinalizeSubscriber extends rx.Subscriber<ATAPIResponse<ATCommonPayFinalizeRes>> {
    final FlightHotelPaymentPresenter presenter;

    PayFinalizeSubscriber(FlightHotelPaymentPresenter presenter) {
        this.presenter = presenter;
    }

    /**
     * Left empty: this subscriber neither shows nor hides a loading indicator, so completion needs
     * no view call.
     */
    @Override
    public void onCompleted() {

    }

    @Override
    public void onError(Throwable e) {
        this.presenter.view.onError(e);
        AppLog.errorWithException(FlightHotelPaymentPresenter.class.getName(), e);
    }

    @Override
    public void onNext(ATAPIResponse<ATCommonPayFinalizeRes> commonPayFinalResponse) {
        this.presenter.view.onResponse(commonPayFinalResponse);
    }
}
