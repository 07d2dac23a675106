/*
 * Forwards a package-hotel search result to ATHotelSelectorPresenter's view. Responses go to
 * onResponse and completion hides loading. Errors hide loading, reach the view's onError and are
 * logged under the fixed tag "ATHotelSelectorPresenter". The view is looked up on the presenter at
 * every callback.
 */
package com.velvadex.velvadex.presenter.hoteltourpresenter;

import com.velvadex.velvadex.api.ATAPIResponse;
import com.velvadex.velvadex.model.hotel_tour.ATHotelTourHDetail;
import com.velvadex.velvadex.util.AppLog;

import rx.Subscriber;

class HotelSelectorSubscriber extends Subscriber<ATAPIResponse<ATHotelTourHDetail>> {
    final ATHotelSelectorPresenter presenter;

    HotelSelectorSubscriber(ATHotelSelectorPresenter presenter) {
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
        AppLog.errorWithException("ATHotelSelectorPresenter", e);
    }

    @Override
    public void onNext(ATAPIResponse<ATHotelTourHDetail> atapiResponse) {
        presenter.view.onResponse(atapiResponse);
    }
}
