/*
 * Opens the flight-change screen for a result under request code 101, building a change request
 * from the search dates, current flight, airway and flight IDs, selected hotel and room details.
 */
package com.velvadex.velvadex.activity.flight_hotel;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.velvadex.velvadex.api.request.flight_hotel.ATFlightToChangeRequest;
import com.velvadex.velvadex.throttle.ThrottledClickListener;
import com.velvadex.velvadex.util.AnalyticsTracker;
import com.velvadex.velvadex.util.DateUtils;

class FlightChangeClickListener extends ThrottledClickListener {
	final ATFlightHotelDetailActivity activity;

	FlightChangeClickListener(ATFlightHotelDetailActivity activity) {this.activity = activity;}

	@Override public void onThrottledClick(View v) {
		// With no flight details loaded there is no flight to change, so the click is ignored.
		if (activity.flightDetail == null) {
			return;
		}
		AnalyticsTracker.getInstance().trackEvent("flight_hotel_detail", "click", "flight_hotel_flight_list_label");
		Intent intent = new Intent(activity, ATFlightChangeActivity.class);
		ATFlightToChangeRequest flightRequestBean = new ATFlightToChangeRequest();
		// The start and return times are numeric strings parsed with Long.parseLong before
		// DateUtils formats them; a null or non-numeric value throws NumberFormatException.
		flightRequestBean.setDepartDate(DateUtils.formatDate(Long.parseLong(activity.searchBean.startTime)));
		flightRequestBean.setCityCodeTo(activity.flightDetail.getCityCodeTo());
		flightRequestBean.setCityCodeFrom(activity.flightDetail.getCityCodeFrom());
		flightRequestBean.setReturnDate(DateUtils.formatDate(Long.parseLong(activity.searchBean.returnTime)));
		flightRequestBean.setAirwayCacheID(activity.airwayCacheId);
		flightRequestBean.setAirwaySetID(activity.airwaySetId);
		flightRequestBean.setFlightCacheID(activity.flightDetail.getCacheID());
		flightRequestBean.setFlightSetID(activity.flightDetail.getSetID());
		flightRequestBean.setSelectedHotelID(activity.hotelInfo.getHotelID());
		// City names and the set ID travel as plain extras beside the serialized request, so the
		// target screen can read them directly.
		intent.putExtra("endName", activity.flightDetail.getCityNameTo());
		intent.putExtra("startName", activity.flightDetail.getCityNameFrom());
		intent.putExtra("setId", activity.flightDetail.getSetID());
		flightRequestBean.setRoomDetails(activity.getRoomDetails());
		Bundle bundle = new Bundle();
		bundle.putSerializable("flightticket", flightRequestBean);
		intent.putExtras(bundle);
		activity.startActivityForResult(intent, 101);
	}
}
