/*
 * Receives the reply of FlightHotelCityPresenter.loadHotCities and passes one hot-city list to the
 * view. loadHotCities shows no loading indicator, so completion needs no handling and errors are
 * only reported and logged.
 */
package com.velvadex.velvadex.presenter.flight_hotel;

import com.velvadex.velvadex.api.ATAPIResponse;
import com.velvadex.velvadex.api.enumerations.ATFlightHotelCityTypeEnum;
import com.velvadex.velvadex.model.flight_hotel.ATFlightHotelCityResponse;
import com.velvadex.velvadex.util.AppLog;
import com.velvadex.velvadex.util.ListUtils;

import rx.Subscriber;

/**
 * 机票酒店热门城市观察者
 */
class HotCityObserver extends Subscriber<ATAPIResponse<ATFlightHotelCityResponse>> {

    final FlightHotelCityPresenter presenter;
    final int cityType;

    HotCityObserver(FlightHotelCityPresenter presenter, int cityType) {
        super();
        this.presenter = presenter;
        this.cityType = cityType;
    }

    @Override
    public void onCompleted() {
    }

    @Override
    public void onError(Throwable e) {
        presenter.view.onError(e);
        AppLog.errorWithException("ATFlightHotelCityPresenter", e);
    }

    @Override
    public void onNext(ATAPIResponse<ATFlightHotelCityResponse> response) {
        // Unsuccessful replies are ignored.
        if (response.isSuccess()) {

            ATFlightHotelCityResponse cityRes = response.getData();

            // For the domestic type a non-empty Chinese hot-city list is sent; otherwise a
            // non-empty international list is sent. Both branches call onDomesticCities, and with
            // both lists empty nothing is delivered.
            if (cityType == ATFlightHotelCityTypeEnum.DOMESTIC_CITY.getValue() && !ListUtils.isEmpty(cityRes.getHotCitysCN())) {
                presenter.view.onDomesticCities(cityRes.getHotCitysCN());
            } else if (!ListUtils.isEmpty(cityRes.getHotCitysInternational())) {
                presenter.view.onDomesticCities(cityRes.getHotCitysInternational());
            }
        }
    }
}
