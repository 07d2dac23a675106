/*
 * Handles the tour price result requested by TourBookingPresenter.fetchTourPrice. A successful
 * response goes to onTourSearchPrice with both flags, a failed response reports its message and
 * hides progress, and a stream error shows the no-data state before the error. The loading
 * indicator is hidden on completion only when showLoading is set.
 */
package com.velvadex.velvadex.presenter.tour;

import com.velvadex.velvadex.api.ATAPIResponse;
import com.velvadex.velvadex.model.tour.ATTourSearchPrice;

import rx.Subscriber;

//旅游产品信息+报价TourProduct
class TourPriceSubscriber extends Subscriber<ATAPIResponse<ATTourSearchPrice>> {
    final TourBookingPresenter presenter;
    /**
     * Receives fetchTourPrice's loadPrice argument.
     */
    final boolean showLoading;
    /**
     * Receives onlyMaxPax and is passed back to the view with the price.
     */
    final boolean useMaxGroup;

    TourPriceSubscriber(TourBookingPresenter presenter, boolean showLoading, boolean useMaxGroup) {
        this.presenter = presenter;
        this.showLoading = showLoading;
        this.useMaxGroup = useMaxGroup;
    }

    @Override
    public void onCompleted() {
        if (showLoading) {
            presenter.priceView.hideLoading();
        }
    }

    @Override
    public void onError(Throwable e) {
        presenter.priceView.onNoData();
        presenter.priceView.onError(e);
    }

    @Override
    public void onNext(ATAPIResponse<ATTourSearchPrice> response) {
        if (response.isSuccess()) {
            presenter.priceView.onTourSearchPrice(response, showLoading, useMaxGroup);
        } else {
            // A failed response hides progress here; the loading indicator is still handled by
            // onCompleted.
            presenter.priceView.onError(response.getMessage());
            presenter.priceView.hideProgress();
        }
    }
}
