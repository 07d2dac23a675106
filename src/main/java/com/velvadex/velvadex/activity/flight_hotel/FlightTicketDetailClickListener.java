/*
 * Opens the flight ticket detail screen from the flight-hotel detail page, passing the loaded
 * flight and the current total amount as an int extra.
 */
package com.velvadex.velvadex.activity.flight_hotel;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.velvadex.velvadex.throttle.ThrottledClickListener;
import com.velvadex.velvadex.util.AnalyticsTracker;

class FlightTicketDetailClickListener extends ThrottledClickListener {
	final ATFlightHotelDetailActivity activity;

	FlightTicketDetailClickListener(ATFlightHotelDetailActivity activity) {this.activity = activity;}

	@Override public void onThrottledClick(View v) {
		// No flight details means nothing to show, so the click stops before any analytics event
		// is tracked.
		if (activity.flightDetail == null) {
			return;
		}
		AnalyticsTracker.getInstance().trackEvent("flight_hotel_detail", "click", "flight_hotel_flight_detail_label");
		Intent intent = new Intent(activity, ATFlightTicketDetailActivity.class);
		Bundle bundle = new Bundle();
		bundle.putSerializable("flightticket", activity.flightDetail);
		bundle.putInt("totalPrice", activity.getTotalAmount());
		intent.putExtras(bundle);
		activity.startActivity(intent);
	}
}
