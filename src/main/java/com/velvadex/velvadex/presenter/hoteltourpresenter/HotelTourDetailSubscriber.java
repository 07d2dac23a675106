/*
 * Forwards hotel-tour detail responses to HotelTourDetailPresenter's view. Responses go to
 * onResponse and completion hides loading. On error the view is told first, the throwable is
 * logged under this class's simple name, and only then is loading hidden.
 */
package com.velvadex.velvadex.presenter.hoteltourpresenter;

import com.velvadex.velvadex.api.ATAPIResponse;
import com.velvadex.velvadex.model.hotel_tour.ATHotelTourHDetail;
import com.velvadex.velvadex.util.AppLog;

import rx.Subscriber;

class HotelTourDetailSubscriber extends Subscriber<ATAPIResponse<ATHotelTourHDetail>> {
    final HotelTourDetailPresenter presenter;

    HotelTourDetailSubscriber(HotelTourDetailPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onCompleted() {
        presenter.view.hideLoading();
    }

    @Override
    public void onError(Throwable e) {
        presenter.view.onError(e);
        AppLog.errorWithException(getClass().getSimpleName(), e);
        presenter.view.hideLoading();
    }

    @Override
    public void onNext(ATAPIResponse<ATHotelTourHDetail> atapiResponse) {
        presenter.view.onResponse(atapiResponse);
    }
}
