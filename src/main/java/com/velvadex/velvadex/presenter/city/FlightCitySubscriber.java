/*
 * Delivers the flight hot-city response from CityPresenter.loadFlightHotCities to the view, or the
 * response message when the call failed or returned no cities.
 */
package com.velvadex.velvadex.presenter.city;

import com.velvadex.velvadex.api.ATAPIResponse;
import com.velvadex.velvadex.model.ATFlightCityResponse;
import com.velvadex.velvadex.util.AppLog;
import com.velvadex.velvadex.util.ListUtils;

import rx.Subscriber;

class FlightCitySubscriber extends Subscriber<ATAPIResponse<ATFlightCityResponse>> {

    final CityPresenter presenter;

    FlightCitySubscriber(CityPresenter presenter) {
        super();
        this.presenter = presenter;
    }

    @Override
    public void onCompleted() {
        presenter.view.hideLoading();
    }

    @Override
    public void onError(Throwable e) {
        // A stream that errors never calls onCompleted, so this path also has to hide the loading
        // indicator.
        presenter.view.hideLoading();
        presenter.view.onError(e);
        AppLog.errorWithException("ATCityPresenter", e);
    }

    @Override
    public void onNext(ATAPIResponse<ATFlightCityResponse> response) {
        if (response.isSuccess() && !ListUtils.isEmpty(response.getData().getCities())) {
            presenter.view.showFlightCities(response.getData());
        } else {
            presenter.view.showMessage(response.getMessage());
        }
    }
}
