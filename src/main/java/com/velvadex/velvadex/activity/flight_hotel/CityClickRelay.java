/*
 * Passes every picked city straight to the activity's finishWithCity, with no checks on the city
 * or on the activity's lists.
 */
package com.velvadex.velvadex.activity.flight_hotel;

import com.velvadex.velvadex.flight.select.CitySelectListener;
import com.velvadex.velvadex.model.ATCity;

class CityClickRelay implements CitySelectListener {

    private final ATFlightHotelOrFHTCityListActivity activity;

    CityClickRelay(final ATFlightHotelOrFHTCityListActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onCitySelected(final ATCity city) {
        this.activity.finishWithCity(city);
    }
}
