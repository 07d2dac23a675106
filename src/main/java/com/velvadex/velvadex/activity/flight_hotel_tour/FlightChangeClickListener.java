/*
 * Opens ATFlightChangeActivity from the tour detail screen. It fills an ATFChangeRequest from
 * searchBean's dates, the flight's cities, cache id and set id, the package id, hotelInfo's hotel
 * id and the room list. It adds the city names and set id as plain extras and bundles the request
 * with the tours from buildTourFhList. The screen is started for a result with request code 101,
 * so the answer returns to ATFHTDetailActivity.onActivityResult.
 */
package com.velvadex.velvadex.activity.flight_hotel_tour;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.velvadex.velvadex.activity.flight_hotel.ATFlightChangeActivity;
import com.velvadex.velvadex.api.request.fht.ATFChangeRequest;
import com.velvadex.velvadex.throttle.ThrottledClickListener;
import com.velvadex.velvadex.util.AnalyticsTracker;
import com.velvadex.velvadex.util.DateUtils;

import java.io.Serializable;

class FlightChangeClickListener extends ThrottledClickListener {
  final ATFHTDetailActivity activity;

  FlightChangeClickListener(ATFHTDetailActivity activity) {
    this.activity = activity;
  }

  @Override
  public void onThrottledClick(View view) {
    // Nothing happens until the detail activity has a flightDetail, since most request fields come
    // from it.
    if (activity.flightDetail == null)
      return;

    AnalyticsTracker.getInstance().trackEvent("flight_hotel_tour_detail", "click", "flight_hotel_tour_detail_flight_list_label");

    Intent intent = new Intent(activity, ATFlightChangeActivity.class);
    ATFChangeRequest changeRequest = new ATFChangeRequest();
    // startTimeFHT and returnTimeFHT are number strings, parsed with Long.parseLong before
    // DateUtils formats them, the same way the tour list does.
    changeRequest.setDepartDate(DateUtils.formatDate(Long.parseLong(activity.searchBean.startTimeFHT)));
    changeRequest.setCityCodeTo(activity.flightDetail.getCityCodeTo());
    changeRequest.setCityCodeFrom(activity.flightDetail.getCityCodeFrom());
    changeRequest.setReturnDate(DateUtils.formatDate(Long.parseLong(activity.searchBean.returnTimeFHT)));
    changeRequest.setPackageID(activity.packageId);
    changeRequest.setFlightCacheID(activity.flightDetail.getCacheID());
    changeRequest.setFlightSetID(activity.flightDetail.getSetID());
    changeRequest.setSelectedHotelID(activity.hotelInfo.getHotelID());
    intent.putExtra("endName", activity.flightDetail.getCityNameTo());
    intent.putExtra("startName", activity.flightDetail.getCityNameFrom());
    intent.putExtra("setId", activity.flightDetail.getSetID());
    intent.putExtra("isFromFH", false);
    changeRequest.setRoomDetails(activity.getRoomDetails());
    Bundle bundle = new Bundle();
    bundle.putSerializable("flightticket", changeRequest);
    bundle.putSerializable("tours", (Serializable) activity.buildTourFhList());
    intent.putExtras(bundle);
    activity.startActivityForResult(intent, 101);
  }
}
