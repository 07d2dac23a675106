/*
 * Fetches more hotels when the list requests them by calling loadHotels with the current paging
 * state unchanged, unlike the refresh listener.
 */
package com.velvadex.velvadex.activity.flight_hotel;

import com.velvadex.velvadex.widget.pulltorefresh.LoadMoreListener;

class HotelListLoadMoreListener implements LoadMoreListener {
	final ATFlightHotelHListActivity activity;

	HotelListLoadMoreListener(ATFlightHotelHListActivity activity) {this.activity = activity;}

	@Override public void onLoadMore() {
		activity.loadHotels();
	}
}
