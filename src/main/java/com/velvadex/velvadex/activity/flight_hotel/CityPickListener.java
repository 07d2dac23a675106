/*
 * Relays each city picked through the CitySelectListener callback straight to the owning city-list
 * activity's finishWithCity, holding no state of its own.
 */
package com.velvadex.velvadex.activity.flight_hotel;

import com.velvadex.velvadex.flight.select.CitySelectListener;
import com.velvadex.velvadex.model.ATCity;

class CityPickListener implements CitySelectListener {
	final ATFlightHotelOrFHTCityListActivity activity;

	CityPickListener(ATFlightHotelOrFHTCityListActivity activity) {this.activity = activity;}

	@Override public void onCitySelected(ATCity model) {
		activity.finishWithCity(model);
	}
}
