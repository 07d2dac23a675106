/*
 * Logs the outcome of caching the international flight-hotel city list: success writes a debug
 * line, failure an error line with the message; activity state is not touched.
 */
package com.velvadex.velvadex.activity.flight_hotel;

import com.velvadex.velvadex.util.AppLog;
import com.velvadex.velvadex.dialog.cache.SaveCallback;

class InternationalCitySaveCallback implements SaveCallback {
	final ATFlightHotelOrFHTCityListActivity activity;

	InternationalCitySaveCallback(ATFlightHotelOrFHTCityListActivity activity) {this.activity = activity;}


	@Override public void onSuccess() {
		AppLog.debug("---->save FH International citylist success");
	}

	@Override public void onFailure(String msg) {
		AppLog.error("---->save FH International citylist failed--->" + msg);
	}
}
