/*
 * Logs whether saving the domestic city list succeeded or failed. It changes no activity state, so
 * a failed save is only logged and is not retried.
 */
package com.velvadex.velvadex.activity.flight_hotel;

import com.velvadex.velvadex.util.AppLog;
import com.velvadex.velvadex.dialog.cache.SaveCallback;

class DomesticCityListSaveCallback implements SaveCallback {

    private final ATFlightHotelOrFHTCityListActivity activity;

    DomesticCityListSaveCallback(final ATFlightHotelOrFHTCityListActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess() {
        AppLog.debug("---->save FHT--Domestic city list success");
    }

    @Override
    public void onFailure(final String msg) {
        AppLog.debug("---->save FHT--Domestic city list failed-->" + msg);
    }
}
