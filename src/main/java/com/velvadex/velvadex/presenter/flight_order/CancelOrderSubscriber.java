/*
 * Receives the result of a hotel order cancel request and hands it to the presenter's view. A
 * response goes to showCancelResult, and an error is shown on the view and logged. The loading
 * indicator is hidden when the stream either completes or fails.
 */
package com.velvadex.velvadex.presenter.flight_order;

import com.velvadex.velvadex.api.ATAPIResponse;
import com.velvadex.velvadex.util.AppLog;
import com.velvadex.velvadex.model.ATHotelCancelOrdreRes;

import rx.Subscriber;

class CancelOrderSubscriber extends Subscriber<ATAPIResponse<ATHotelCancelOrdreRes>> {

    final HotelOrderDetailPresenter presenter;

    CancelOrderSubscriber(HotelOrderDetailPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onCompleted() {
        presenter.view.hideLoading();
    }

    @Override
    public void onError(Throwable e) {
        presenter.view.hideLoading();
        presenter.view.showError(e);
        AppLog.errorWithException(HotelOrderDetailPresenter.TAG, e);
    }

    @Override
    public void onNext(ATAPIResponse<ATHotelCancelOrdreRes> response) {
        presenter.view.showCancelResult(response);
    }
}
