/*
 * Handles a click on the tour list's empty state by opening the sort dialog, but only when the
 * activity has at least one sort type to offer.
 */
package com.velvadex.velvadex.activity.flight_hotel_tour;

import android.view.View;

import com.velvadex.velvadex.throttle.ThrottledClickListener;
import com.velvadex.velvadex.util.ListUtils;

class NoDataClickListener extends ThrottledClickListener {

	final ATFHTTourListActivity activity;

	NoDataClickListener(ATFHTTourListActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onThrottledClick(View v) {
		if (!ListUtils.isEmpty(activity.sortTypes)) {
			activity.showSortDialog();
		}
	}
}
