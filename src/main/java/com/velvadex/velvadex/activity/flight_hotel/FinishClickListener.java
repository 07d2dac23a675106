/*
 * Throttled click handler that closes the flight-hotel detail screen by finishing its activity,
 * with no result set here.
 */
package com.velvadex.velvadex.activity.flight_hotel;

import android.view.View;

import com.velvadex.velvadex.throttle.ThrottledClickListener;

class FinishClickListener extends ThrottledClickListener {
	final ATFlightHotelDetailActivity activity;

	FinishClickListener(ATFlightHotelDetailActivity activity) {this.activity = activity;}

	@Override public void onThrottledClick(View v) {
		activity.finish();
	}
}
