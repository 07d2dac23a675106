/*
 * Logs whether saving the international city list succeeded or failed. It changes no activity
 * state, so a failure is only reported in the debug log and nothing is retried.
 */
package com.velvadex.velvadex.activity.flight_hotel;

import com.velvadex.velvadex.util.AppLog;
import com.velvadex.velvadex.dialog.cache.SaveCallback;

class InternationalCityListSaveCallback implements SaveCallback {

    private final ATFlightHotelOrFHTCityListActivity activity;

    InternationalCityListSaveCallback(final ATFlightHotelOrFHTCityListActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess() {
        AppLog.debug("---->save FHT--International city list success");
    }

    @Override
    public void onFailure(final String msg) {
        AppLog.debug("---->save FHT--International city list failed-->" + msg);
    }
}
