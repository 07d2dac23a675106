/*
 * Receives hot tour cities for either homeType branch of CityPresenter.loadHotTourCities and
 * leaves the success and emptiness checks to handleTourDestCities.
 */
package com.velvadex.velvadex.presenter.city;

import com.velvadex.velvadex.api.ATAPIResponse;
import com.velvadex.velvadex.model.tour.ATTourDestCity;
import com.velvadex.velvadex.util.AppLog;

import rx.Subscriber;

class TourHotCitySubscriber extends Subscriber<ATAPIResponse<ATTourDestCity>> {

    final CityPresenter presenter;

    TourHotCitySubscriber(CityPresenter presenter) {
        super();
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
        AppLog.errorWithException("ATCityPresenter", e);
    }

    @Override
    public void onNext(ATAPIResponse<ATTourDestCity> owATAPIResponse) {
        // Going through the presenter sends these results to showTourCities, not showTourDestCity
        // as in TourCitySubscriber.
        presenter.handleTourDestCities(owATAPIResponse);
    }
}
