/*
 * Opens the flight ticket detail screen from the flight-hotel-tour detail screen, passing the
 * loaded flight and the activity's current total amount in a Bundle.
 */
package com.velvadex.velvadex.activity.flight_hotel_tour;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.velvadex.velvadex.activity.flight_hotel.ATFlightTicketDetailActivity;
import com.velvadex.velvadex.throttle.ThrottledClickListener;
import com.velvadex.velvadex.util.AnalyticsTracker;

class FlightDetailClickListener extends ThrottledClickListener {

	final ATFHTDetailActivity activity;

	FlightDetailClickListener(ATFHTDetailActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onThrottledClick(View v) {
		// With no flight loaded there is nothing to pass on, so the click is ignored and no event
		// is logged.
		if (activity.flightDetail == null) {
			return;
		}
		AnalyticsTracker.getInstance().trackEvent(
				"flight_hotel_tour_detail", "click",
				"flight_hotel_tour_detail_flight_detail_label");
		Intent goToFlightDetailIntent = new Intent(activity,
				ATFlightTicketDetailActivity.class);
		Bundle bundle = new Bundle();
		// The receiving activity must read these values under the same two keys, "flightticket"
		// and "totalPrice". flightDetail must be Serializable for putSerializable to accept it.
		bundle.putSerializable("flightticket", activity.flightDetail);
		bundle.putInt("totalPrice", activity.getTotalAmount());
		goToFlightDetailIntent.putExtras(bundle);
		activity.startActivity(goToFlightDetailIntent);
	}
}
