/*
 * Sets pageIndex back to 1 before calling loadFlights(true, false), so the reload begins from the
 * first page.
 */
package com.velvadex.velvadex.activity.flight;

import com.velvadex.velvadex.widget.pulltorefresh.RefreshListener;

class FlightListRefreshListener implements RefreshListener {
    final ATFlightListActivity activity;

    FlightListRefreshListener(final ATFlightListActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onRefresh() {
        activity.pageIndex = 1;
        activity.loadFlights(true, false);
    }
}
