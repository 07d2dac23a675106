/*
 * Stores the letter-to-position index map delivered by the loader on the activity. Each call
 * replaces the earlier map and does not merge with it.
 */
package com.velvadex.velvadex.activity.flight_hotel;

import com.velvadex.velvadex.city.IndexMapCallback;

import java.util.Map;

class CityIndexMapCallback implements IndexMapCallback {

    private final ATFlightHotelOrFHTCityListActivity activity;

    CityIndexMapCallback(final ATFlightHotelOrFHTCityListActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onIndexMapReady(final Map<String, Integer> indexMap) {
        this.activity.letterPositionMap = indexMap;
    }
}
