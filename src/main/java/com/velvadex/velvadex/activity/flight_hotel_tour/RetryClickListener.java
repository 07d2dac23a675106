/*
 * Handles the retry control on the tour list by opening the filter dialog, rather than by sending
 * a new list request directly.
 */
package com.velvadex.velvadex.activity.flight_hotel_tour;

import android.view.View;

import com.velvadex.velvadex.throttle.ThrottledClickListener;

class RetryClickListener extends ThrottledClickListener {

	final ATFHTTourListActivity activity;

	RetryClickListener(ATFHTTourListActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onThrottledClick(View v) {
		activity.showFilterDialog();
	}
}
