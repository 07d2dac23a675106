/*
 * Logs the outcome of caching the domestic flight-hotel city list: a debug line on success, or an
 * error line carrying the failure message; nothing else changes.
 */
package com.velvadex.velvadex.activity.flight_hotel;

import com.velvadex.velvadex.util.AppLog;
import com.velvadex.velvadex.dialog.cache.SaveCallback;

class DomesticCitySaveCallback implements SaveCallback {
	final ATFlightHotelOrFHTCityListActivity activity;

	DomesticCitySaveCallback(ATFlightHotelOrFHTCityListActivity activity) {this.activity = activity;}

	@Override public void onSuccess() {
		AppLog.debug("---->save FH Domestic citylist success");
	}

	@Override public void onFailure(String msg) {
		AppLog.error("---->save FH Domestic citylist failed--->" + msg);
	}
}
