/*
 * Receives the outcome of loading cached city JSON for the city-list activity; a failed load falls
 * back to asking the presenter for the cities.
 */
package com.velvadex.velvadex.activity.flight_hotel;

import android.text.TextUtils;

import com.velvadex.velvadex.dialog.cache.LoadCallback;

class CitySelectCallback implements LoadCallback {
	final ATFlightHotelOrFHTCityListActivity activity;

	CitySelectCallback(ATFlightHotelOrFHTCityListActivity activity) {this.activity = activity;}

	@Override public void onSuccess(String json) {
		activity.cachedCitiesJson = json;
		// Empty or null JSON is still stored, but the letter listener stays unbound.
		if (!TextUtils.isEmpty(activity.cachedCitiesJson)) {
			activity.bindLetterListener();
		}
	}

	@Override public void onError(String error) {
		activity.presenter.loadFlightHotelCities(activity.cityType);
	}
}
