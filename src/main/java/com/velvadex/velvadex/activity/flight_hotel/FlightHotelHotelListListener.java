/*
 * Opens the hotel list from the flight-hotel detail screen for a result under request code 300,
 * passing the current flight, search, hotel, selected room and room details in one bundle.
 */
package com.velvadex.velvadex.activity.flight_hotel;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.velvadex.velvadex.throttle.ThrottledClickListener;
import com.velvadex.velvadex.util.AnalyticsTracker;

import java.io.Serializable;

class FlightHotelHotelListListener extends ThrottledClickListener {
	final ATFlightHotelDetailActivity activity;

	FlightHotelHotelListListener(ATFlightHotelDetailActivity activity) {this.activity = activity;}

	@Override public void onThrottledClick(View v) {
		AnalyticsTracker.getInstance().trackEvent("flight_hotel_detail", "click", "flight_hotel_hotel_list_label");
		Intent intent = new Intent(activity, ATFlightHotelHListActivity.class);
		Bundle bundle = new Bundle();
		bundle.putSerializable("flightticket", activity.flightDetail);
		bundle.putSerializable("at_flight_search_bean", activity.searchBean);
		bundle.putSerializable("hotelInfos", activity.hotelInfo);
		bundle.putSerializable("selectRoomInfo", activity.roomAdapter.getSelectedRoom());
		// getRoomDetails is cast to Serializable for putSerializable, so its returned object must
		// be serializable at runtime or the cast throws ClassCastException.
		bundle.putSerializable("roomInfos", (Serializable) activity.getRoomDetails());
		intent.putExtras(bundle);
		activity.startActivityForResult(intent, 300);
	}
}
