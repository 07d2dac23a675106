/*
 * Pull-to-refresh handler for ATFlightChangeActivity that resets the activity's page counter to 1
 * and reloads its flight list.
 */
package com.velvadex.velvadex.activity.flight_hotel;

import com.velvadex.velvadex.widget.pulltorefresh.RefreshListener;

class FlightChangeRefreshListener implements RefreshListener{

    final ATFlightChangeActivity activity;

    FlightChangeRefreshListener(ATFlightChangeActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onRefresh() {
        activity.page = 1;
        activity.loadFlights(true, false);
    }
}
