/*
 * Takes the letter-to-position map that IndexMapTask built, stores it on the city list activity
 * and refreshes that activity's list adapter so the index matches the rows.
 */
package com.velvadex.velvadex.activity.flight;

import com.velvadex.velvadex.city.IndexMapCallback;

import java.util.Map;

class CityIndexLoadedCallback implements IndexMapCallback {
    final ATFlightTicketCityListActivity activity;

    CityIndexLoadedCallback(final ATFlightTicketCityListActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onIndexMapReady(final Map<String, Integer> indexMap) {

        this.activity.letterPositionMap = indexMap;
        this.activity.cityListAdapter.notifyDataSetChanged();
    }
}
