/*
 * Requests the next chunk of the tour list when the user pulls up to load more, leaving pageIndex
 * for requestTourList to manage.
 */
package com.velvadex.velvadex.activity.flight_hotel_tour;

import com.velvadex.velvadex.widget.pulltorefresh.LoadMoreListener;

class PullUpLoadListener implements LoadMoreListener {

	final ATFHTTourListActivity activity;

	PullUpLoadListener(ATFHTTourListActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onLoadMore() {
		activity.requestTourList(false, true);
	}
}
