/*
 * Opens the hotel list screen from the tour detail screen. A click records an analytics event and
 * bundles the flight detail, search bean, the current hotelInfo under "hotelInfos", the room
 * selected in roomAdapter, the tours from buildTourFhList, the package id and the room details. It
 * then starts the screen for a result with request code 300, the same code
 * HotelDetailClickListener uses.
 */
package com.velvadex.velvadex.activity.flight_hotel_tour;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.velvadex.velvadex.activity.flight_hotel.ATFlightHotelHListActivity;
import com.velvadex.velvadex.throttle.ThrottledClickListener;
import com.velvadex.velvadex.util.AnalyticsTracker;

import java.io.Serializable;

class HotelListClickListener extends ThrottledClickListener {
  final ATFHTDetailActivity activity;

  HotelListClickListener(ATFHTDetailActivity activity) {
    this.activity = activity;
  }

  @Override
  public void onThrottledClick(View view) {
    AnalyticsTracker.getInstance().trackEvent("flight_hotel_tour_detail", "click", "flight_hotel_tour_detail_hotel_list_label");
    Intent intent = new Intent(activity, ATFlightHotelHListActivity.class);
    Bundle bundle = new Bundle();
    bundle.putSerializable("flightticket", activity.flightDetail);
    bundle.putSerializable("at_flight_search_bean", activity.searchBean);
    bundle.putSerializable("hotelInfos", activity.hotelInfo);
    bundle.putSerializable("selectRoomInfo", activity.roomAdapter.getSelectedRoom());
    bundle.putSerializable("tours", (Serializable) activity.buildTourFhList());
    bundle.putInt("packageID", activity.packageId);
    bundle.putSerializable("roomInfos", (Serializable) activity.getRoomDetails());
    intent.putExtra("isFromFH", false);
    intent.putExtras(bundle);
    activity.startActivityForResult(intent, 300);
  }
}
