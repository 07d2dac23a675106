/*
 * Calls loadFlights(false, true) without touching pageIndex, unlike the refresh listener, which
 * resets it.
 */
package com.velvadex.velvadex.activity.flight;

import com.velvadex.velvadex.widget.pulltorefresh.LoadMoreListener;

class FlightListLoadMoreListener implements LoadMoreListener {
    final ATFlightListActivity activity;

    FlightListLoadMoreListener(final ATFlightListActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onLoadMore() {
        activity.loadFlights(false, true);
    }
}
