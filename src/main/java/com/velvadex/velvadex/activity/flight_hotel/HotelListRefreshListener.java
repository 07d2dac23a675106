/*
 * On pull-to-refresh, restarts hotel paging at page one with hasMore set, and only then loads
 * hotels so the load sees the reset state.
 */
package com.velvadex.velvadex.activity.flight_hotel;

import com.velvadex.velvadex.widget.pulltorefresh.RefreshListener;

class HotelListRefreshListener implements RefreshListener {
	final ATFlightHotelHListActivity activity;

	HotelListRefreshListener(ATFlightHotelHListActivity activity) {this.activity = activity;}

	@Override public void onRefresh() {
		activity.pageIndex = 1;
		activity.hasMore = true;
		activity.loadHotels();
	}
}
