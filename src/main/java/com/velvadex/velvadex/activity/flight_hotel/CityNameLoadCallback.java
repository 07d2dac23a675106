/*
 * Handles the result of reading cached city JSON.
 */
package com.velvadex.velvadex.activity.flight_hotel;

import android.text.TextUtils;

import com.velvadex.velvadex.dialog.cache.LoadCallback;

class CityNameLoadCallback implements LoadCallback {

    private final ATFlightHotelOrFHTCityListActivity activity;

    CityNameLoadCallback(final ATFlightHotelOrFHTCityListActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(final String cityCachedJson) {
        // The value is stored even when it is empty, but letter binding runs only for non-empty
        // JSON. An empty success does not fall back to the presenter, while an error reloads tour
        // cities for the activity's cityType.
        this.activity.cachedCitiesJson = cityCachedJson;
        if (!TextUtils.isEmpty(this.activity.cachedCitiesJson)) {
            this.activity.bindLetterListener();
        }
    }

    @Override
    public void onError(final String msg) {
        this.activity.presenter.loadTourCities(this.activity.cityType);
    }
}
