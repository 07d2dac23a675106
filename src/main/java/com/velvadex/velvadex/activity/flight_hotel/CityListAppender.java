package com.velvadex.velvadex.activity.flight_hotel;

import com.velvadex.velvadex.city.CityListCallback;
import com.velvadex.velvadex.model.ATCity;

import java.util.List;

/**
 * Appends each loaded batch of cities to the activity's cityList and then refreshes the city
 * adapter.
 */
class CityListAppender implements CityListCallback {

    private final ATFlightHotelOrFHTCityListActivity activity;

    CityListAppender(final ATFlightHotelOrFHTCityListActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onCitiesLoaded(final List<ATCity> cityList) {
        // Batches add up across calls. Nothing is cleared or removed first, so a city delivered
        // twice is listed twice.
        this.activity.cityList.addAll(cityList);
        this.activity.updateCityAdapter();
    }
}
