/*
 * Closes the tour list screen when the back control is clicked, logging an analytics event before
 * finish() is called.
 */
package com.velvadex.velvadex.activity.flight_hotel_tour;

import android.view.View;

import com.velvadex.velvadex.throttle.ThrottledClickListener;
import com.velvadex.velvadex.util.AnalyticsTracker;

class BackClickListener extends ThrottledClickListener {

	final ATFHTTourListActivity activity;

	BackClickListener(ATFHTTourListActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onThrottledClick(View v) {
		AnalyticsTracker.getInstance().trackEvent("flight_hotel_tour_list", "click",
				"flight_hotel_tour_list_navigation_back_label");
		activity.finish();
	}
}
