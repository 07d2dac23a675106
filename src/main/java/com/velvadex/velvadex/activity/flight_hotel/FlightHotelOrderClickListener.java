/*
 * Opens the flight-hotel order screen with the same bundle contents as the hotel-list launcher:
 * flight, search, hotel, selected room and room details, started without expecting a result.
 */
package com.velvadex.velvadex.activity.flight_hotel;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.velvadex.velvadex.throttle.ThrottledClickListener;
import com.velvadex.velvadex.util.AnalyticsTracker;

import java.io.Serializable;

class FlightHotelOrderClickListener extends ThrottledClickListener {
	final ATFlightHotelDetailActivity activity;

	FlightHotelOrderClickListener(ATFlightHotelDetailActivity activity) {this.activity = activity;}

	@Override public void onThrottledClick(View v) {
		AnalyticsTracker.getInstance().trackEvent("flight_hotel_detail", "click", "flight_hotel_order_confirm_label");
		Intent intent = new Intent(activity, ATFlightHotelOrderActivity.class);
		Bundle bundle = new Bundle();
		// These key strings must match what the order screen reads back; the hotel-list listener
		// uses the same five keys.
		bundle.putSerializable("flightticket", activity.flightDetail);
		bundle.putSerializable("at_flight_search_bean", activity.searchBean);
		bundle.putSerializable("hotelInfos", activity.hotelInfo);
		bundle.putSerializable("selectRoomInfo", activity.roomAdapter.getSelectedRoom());
		bundle.putSerializable("roomInfos", (Serializable) activity.getRoomDetails());
		intent.putExtras(bundle);
		activity.startActivity(intent);
	}
}
