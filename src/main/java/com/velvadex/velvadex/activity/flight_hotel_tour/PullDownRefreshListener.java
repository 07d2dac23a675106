/*
 * Restarts the tour list from its first page when the user pulls down to refresh.
 */
package com.velvadex.velvadex.activity.flight_hotel_tour;

import com.velvadex.velvadex.widget.pulltorefresh.RefreshListener;

class PullDownRefreshListener implements RefreshListener {

	final ATFHTTourListActivity activity;

	PullDownRefreshListener(ATFHTTourListActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onRefresh() {
		// Resetting to page 1 before the request makes the refresh replace the list instead of
		// continuing from the last loaded page.
		activity.pageIndex = 1;
		activity.requestTourList(true, false);
	}
}
