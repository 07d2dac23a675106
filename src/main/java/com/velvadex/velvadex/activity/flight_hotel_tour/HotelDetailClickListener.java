/*
 * Opens the hotel detail screen from the tour detail screen. A click records an analytics event,
 * then passes the hotel price, flight detail, search bean, hotelInfo, the room selected in
 * roomAdapter, the tours from buildTourFhList and the package id. It starts the screen for a
 * result with request code 300. HotelListClickListener uses the same code 300, so results from
 * both screens arrive under one code.
 */
package com.velvadex.velvadex.activity.flight_hotel_tour;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.velvadex.velvadex.activity.flight_hotel.ATFlightHotelHDetailActivity;
import com.velvadex.velvadex.throttle.ThrottledClickListener;
import com.velvadex.velvadex.util.AnalyticsTracker;

import java.io.Serializable;

class HotelDetailClickListener extends ThrottledClickListener {
  final ATFHTDetailActivity activity;

  HotelDetailClickListener(ATFHTDetailActivity activity) {
    this.activity = activity;
  }

  @Override
  public void onThrottledClick(View view) {
    AnalyticsTracker.getInstance().trackEvent("flight_hotel_tour_detail", "click", "flight_hotel_tour_detail_hotel_detail_label");
    Intent intent = new Intent(activity, ATFlightHotelHDetailActivity.class);
    intent.putExtra("hotelPrice", activity.hotelPrice);
    Bundle bundle = new Bundle();
    bundle.putSerializable("flightticket", activity.flightDetail);
    bundle.putSerializable("at_flight_search_bean", activity.searchBean);
    bundle.putSerializable("chooseHotel", activity.hotelInfo);
    intent.putExtra("isFromFH", false);
    bundle.putSerializable("selectRoomInfo", activity.roomAdapter.getSelectedRoom());
    bundle.putSerializable("tours", (Serializable) activity.buildTourFhList());
    bundle.putInt("packageID", activity.packageId);
    intent.putExtras(bundle);
    activity.startActivityForResult(intent, 300);
  }
}
