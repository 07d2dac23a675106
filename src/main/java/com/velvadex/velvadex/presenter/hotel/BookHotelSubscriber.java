/*
 * Forwards a single hotel-booking response to HotelPayPresenter's view through showBookResult, and
 * completion hides loading. An error hides loading, is shown through showError and is logged under
 * the presenter's TAG. The view is read from the presenter at each callback.
 */
package com.velvadex.velvadex.presenter.hotel;

import com.velvadex.velvadex.api.ATAPIResponse;
import com.velvadex.velvadex.model.ATBookHotel;
import com.velvadex.velvadex.util.AppLog;

import rx.Subscriber;

class BookHotelSubscriber extends Subscriber<ATAPIResponse<ATBookHotel>> {
    final HotelPayPresenter presenter;

    BookHotelSubscriber(HotelPayPresenter presenter) {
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
        AppLog.errorWithException(HotelPayPresenter.TAG, e);
    }

    @Override
    public void onNext(ATAPIResponse<ATBookHotel> atapiResponse) {
        presenter.view.showBookResult(atapiResponse);
    }
}
