/*
 * Puts a loaded city list into the search results and rebuilds that adapter. Unlike the appending
 * callback, each call replaces the previous results rather than adding to them.
 */
package com.velvadex.velvadex.activity.flight_hotel;

import com.velvadex.velvadex.city.CityListCallback;
import com.velvadex.velvadex.model.ATCity;

import java.util.List;

class HotelCityListLoadedCallback implements CityListCallback {

    private final ATFlightHotelOrFHTCityListActivity activity;

    HotelCityListLoadedCallback(final ATFlightHotelOrFHTCityListActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onCitiesLoaded(final List<ATCity> cityList) {
        this.activity.searchResultCities = cityList;
        this.activity.setupSearchResultAdapter();
    }
}
