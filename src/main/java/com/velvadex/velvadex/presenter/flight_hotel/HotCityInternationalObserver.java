/*
 * Receives the reply of FlightHotelCityPresenter.loadTourHotCities and passes one hot-city list to
 * the presenter's view. No loading indicator is involved, so onCompleted does nothing and onError
 * only reports and logs the failure.
 */
package com.velvadex.velvadex.presenter.flight_hotel;

import com.velvadex.velvadex.api.ATAPIResponse;
import com.velvadex.velvadex.api.enumerations.ATFlightHotelCityTypeEnum;
import com.velvadex.velvadex.model.flight_hotel.ATFlightHotelCityResponse;
import com.velvadex.velvadex.util.AppLog;
import com.velvadex.velvadex.util.ListUtils;

import rx.Subscriber;

/**
 * 度假热门城市列表观察者
 */
class HotCityInternationalObserver extends Subscriber<ATAPIResponse<ATFlightHotelCityResponse>> {

    final FlightHotelCityPresenter presenter;
    final int cityType;

    HotCityInternationalObserver(FlightHotelCityPresenter presenter, int cityType) {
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
        // Failed replies are ignored.
        if (response.isSuccess()) {

            ATFlightHotelCityResponse cityRes = response.getData();

            // For the domestic type a non-empty Chinese hot-city list goes to onCountryCities.
            // Otherwise, or when that list is empty, a non-empty international list goes to
            // onAllCities. With both lists empty nothing is delivered.
            if (cityType == ATFlightHotelCityTypeEnum.DOMESTIC_CITY.getValue() && !ListUtils.isEmpty(cityRes.getHotCitysCN())) {
                presenter.view.onCountryCities(cityRes.getHotCitysCN());
            } else if (!ListUtils.isEmpty(cityRes.getHotCitysInternational())) {
                presenter.view.onAllCities(cityRes.getHotCitysInternational());
            }
        }
    }
}
