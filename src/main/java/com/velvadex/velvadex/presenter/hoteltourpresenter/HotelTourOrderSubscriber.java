/*
 * Relays the result of a hotel-tour order request to the presenter's view: each emitted response
 * goes to view.onResponse, and the loading indicator is hidden when the stream ends, whether it
 * completes or fails.
 */
package com.velvadex.velvadex.presenter.hoteltourpresenter;

import com.velvadex.velvadex.api.ATAPIResponse;
import com.velvadex.velvadex.model.hotel_tour.ATHotelTourCreateOrder;
import com.velvadex.velvadex.util.AppLog;

import rx.Subscriber;

class HotelTourOrderSubscriber extends Subscriber<ATAPIResponse<ATHotelTourCreateOrder>> {
    final HotelTourOrderPresenter presenter;

    HotelTourOrderSubscriber(HotelTourOrderPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onCompleted() {
        presenter.view.hideLoading();
    }

    @Override
    public void onError(Throwable e) {
        // Loading is hidden here as well, because in RxJava a stream that errors never calls
        // onCompleted.
        presenter.view.hideLoading();
        presenter.view.onError(e);
        AppLog.errorWithException("ATHotelTourOrderPresenter", e);
    }

    @Override
    public void onNext(ATAPIResponse<ATHotelTourCreateOrder> response) {
        presenter.view.onResponse(response);
    }
}
