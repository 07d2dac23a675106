/*
 * Forwards hotel comment responses from HotelDetailPresenter to the view as is and leaves success
 * checks to the view. Unlike the city subscribers, it logs nothing on error.
 */
package com.velvadex.velvadex.presenter.city;

import com.velvadex.velvadex.api.ATAPIResponse;
import com.velvadex.velvadex.model.ATHotelComment;

import java.util.List;

import rx.Subscriber;

class HotelCommentSubscriber extends Subscriber<ATAPIResponse<List<ATHotelComment>>> {

    final HotelDetailPresenter presenter;

    HotelCommentSubscriber(HotelDetailPresenter presenter) {
        super();
        this.presenter = presenter;
    }

    @Override
    public void onCompleted() {
        presenter.view.hideLoading();
    }

    @Override
    public void onError(Throwable e) {
        // The error path hides loading as well, since onCompleted will not follow an error.
        presenter.view.hideLoading();
        presenter.view.onError(e);
    }

    @Override
    public void onNext(ATAPIResponse<List<ATHotelComment>> listATAPIResponse) {
        presenter.view.onResponse(listATAPIResponse);
    }
}
