/*
 * Receives the reply of FlightHotelCityPresenter.loadTourCities and routes either the departure or
 * the destination city list to the presenter's view. It hides the loading indicator that
 * loadTourCities shows, on completion as well as on error.
 */
package com.velvadex.velvadex.presenter.flight_hotel;

import com.velvadex.velvadex.api.ATAPIResponse;
import com.velvadex.velvadex.api.enumerations.ATFlightHotelCityTypeEnum;
import com.velvadex.velvadex.model.flight_hotel.ATFlightHotelCityResponse;
import com.velvadex.velvadex.util.AppLog;
import com.velvadex.velvadex.util.ListUtils;

import rx.Subscriber;

/**
 * 度假出发目的地城市列表观察者
 */
class DepartDestCityObserver extends Subscriber<ATAPIResponse<ATFlightHotelCityResponse>> {

    final FlightHotelCityPresenter presenter;
    final int cityType;

    DepartDestCityObserver(FlightHotelCityPresenter presenter, int cityType) {
        super();
        this.presenter = presenter;
        this.cityType = cityType;
    }

    @Override
    public void onCompleted() {
        presenter.view.hideLoading();
    }

    @Override
    public void onError(Throwable e) {
        presenter.view.hideLoading();
        presenter.view.onError(e);
        AppLog.errorWithException("ATFlightHotelCityPresenter", e);
    }

    @Override
    public void onNext(ATAPIResponse<ATFlightHotelCityResponse> response) {
        // Failed replies are ignored, so the view gets no list, but the loading indicator is still
        // hidden.
        if (response.isSuccess()) {

            ATFlightHotelCityResponse cityRes = response.getData();

            // For the domestic type a non-empty departure list goes to onOverseasCities.
            // Otherwise, including a domestic reply whose departure list is empty, a non-empty
            // destination list goes to onPopularCities. If both are empty nothing is delivered.
            if (cityType == ATFlightHotelCityTypeEnum.DOMESTIC_CITY.getValue() && !ListUtils.isEmpty(cityRes.getDepartCities())) {
                presenter.view.onOverseasCities(cityRes.getDepartCities());
            } else if (!ListUtils.isEmpty(cityRes.getDestCities())) {
                presenter.view.onPopularCities(cityRes.getDestCities());
            }
        }
    }
}
