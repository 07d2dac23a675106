/*
 * Loads more flights on the flight-change screen when the list asks for them, calling loadFlights
 * with false and true.
 */
package com.velvadex.velvadex.activity.flight_hotel;

import com.velvadex.velvadex.widget.pulltorefresh.LoadMoreListener;

class FlightChangeRefreshListener2 implements LoadMoreListener {
	final ATFlightChangeActivity activity;

	FlightChangeRefreshListener2(ATFlightChangeActivity activity) {this.activity = activity;}

	@Override public void onLoadMore() {
		activity.loadFlights(false, true);
	}
}
