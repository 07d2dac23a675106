/*
 * Forwards a hotel-booking list response stream to the view held by HotelPayPresenter. Each
 * response goes to onResponse and completion hides loading. An error hides loading, goes to the
 * view's onError and is logged under the presenter's TAG. The view is read from the presenter on
 * every callback, not captured when the subscriber is built.
 */
package com.velvadex.velvadex.presenter.hotel;

import com.velvadex.velvadex.api.ATAPIResponse;
import com.velvadex.velvadex.model.ATBookHotel;
import com.velvadex.velvadex.util.AppLog;

import java.util.List;

import rx.Subscriber;

class BookHotelListSubscriber extends Subscriber<ATAPIResponse<List<ATBookHotel>>> {
    final HotelPayPresenter presenter;

    BookHotelListSubscriber(HotelPayPresenter presenter) {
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
        AppLog.errorWithException(HotelPayPresenter.TAG, e);
    }

    @Override
    public void onNext(ATAPIResponse<List<ATBookHotel>> atapiResponse) {
        presenter.view.onResponse(atapiResponse);
    }
}
