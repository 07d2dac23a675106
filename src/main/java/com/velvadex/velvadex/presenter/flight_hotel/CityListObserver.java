/*
 * Receives the city-list reply started by FlightHotelCityPresenter.loadFlightHotelCities and hands
 * it to the presenter's view. It reads the view through the presenter's package-private view field
 * at each callback. It hides the loading indicator that the presenter shows before subscribing,
 * both on completion and on error.
 */
package com.velvadex.velvadex.presenter.flight_hotel;

import com.velvadex.velvadex.api.ATAPIResponse;
import com.velvadex.velvadex.api.enumerations.ATFlightHotelCityTypeEnum;
import com.velvadex.velvadex.model.flight_hotel.ATFlightHotelCityResponse;
import com.velvadex.velvadex.util.AppLog;
import com.velvadex.velvadex.util.ListUtils;

import rx.Subscriber;

/**
 * 机票酒店城市列表观察者
 */
class CityListObserver extends Subscriber<ATAPIResponse<ATFlightHotelCityResponse>> {

    final FlightHotelCityPresenter presenter;
    final int cityType;

    CityListObserver(FlightHotelCityPresenter presenter, int cityType) {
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

        // An unsuccessful reply is dropped without notifying the view; onCompleted still hides the
        // loading indicator.
        if (!response.isSuccess()) {
            return;
        }

        if (!ListUtils.isEmpty(response.getData().getCitys())) {
            // For the domestic type the whole response goes to onResponse; any other type passes
            // only the city list to onHotCities.
            if (cityType == ATFlightHotelCityTypeEnum.DOMESTIC_CITY.getValue()) {
                presenter.view.onResponse(response);
            } else {
                presenter.view.onHotCities(response.getData().getCitys());
            }
        }
    }
}
