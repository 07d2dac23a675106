/*
 * Delivers the tour or attraction city list from CityPresenter.loadTourCities. The
 * destination-city data is shown only when the call succeeded and its list is non-empty, and
 * otherwise the response message is shown.
 */
package com.velvadex.velvadex.presenter.city;

import com.velvadex.velvadex.api.ATAPIResponse;
import com.velvadex.velvadex.model.tour.ATTourDestCity;
import com.velvadex.velvadex.util.AppLog;
import com.velvadex.velvadex.util.ListUtils;

import rx.Subscriber;

class TourCitySubscriber extends Subscriber<ATAPIResponse<ATTourDestCity>> {

    final CityPresenter presenter;

    TourCitySubscriber(CityPresenter presenter) {
        super();
        this.presenter = presenter;
    }

    @Override
    public void onCompleted() {
        presenter.view.hideLoading();
    }

    @Override
    public void onError(Throwable e) {
        // Both end paths hide loading, since an errored stream does not also complete.
        presenter.view.hideLoading();
        presenter.view.onError(e);
        AppLog.errorWithException("ATCityPresenter", e);
    }

    @Override
    public void onNext(ATAPIResponse<ATTourDestCity> response) {
        if (response.isSuccess() && !ListUtils.isEmpty(response.getData().getDestCities())) {
            presenter.view.showTourDestCity(response.getData());
        } else {
            presenter.view.showMessage(response.getMessage());
        }
    }
}
