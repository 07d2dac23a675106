/*
 * Forwards a city picked in the city-select callback, unchanged, to the city list activity's
 * selectCity method.
 */
package com.velvadex.velvadex.activity.hotel_tour;

import com.velvadex.velvadex.flight.select.CitySelectListener;
import com.velvadex.velvadex.model.ATCity;

class TourCitySelectListener implements CitySelectListener {
    final ATTourOrHTCityListActivity activity;

    TourCitySelectListener(ATTourOrHTCityListActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onCitySelected(ATCity atCity) {
        activity.selectCity(atCity);
    }
}
