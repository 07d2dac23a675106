/*
 * Receives a city chosen through the city-select callback and hands it unchanged to the city list
 * activity's selectCity.
 */
package com.velvadex.velvadex.activity.hotel_tour;

import com.velvadex.velvadex.flight.select.CitySelectListener;
import com.velvadex.velvadex.model.ATCity;

class HotelCitySelectListener implements CitySelectListener {
    final ATTourOrHTCityListActivity activity;

    HotelCitySelectListener(ATTourOrHTCityListActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onCitySelected(ATCity atCity) {
        activity.selectCity(atCity);
    }
}
