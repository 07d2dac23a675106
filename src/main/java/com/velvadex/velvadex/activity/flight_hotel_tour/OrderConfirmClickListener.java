/*
 * Moves from the tour detail screen to order confirmation. A click records an analytics event and
 * bundles the flight detail, search bean, hotelInfo, the room selected in roomAdapter, the room
 * details, and the package id and name. The tours come from buildTourOrderList under "orderTours",
 * where the other detail listeners send buildTourFhList under "tours". It uses plain
 * startActivity, so no result returns to the detail screen.
 */
package com.velvadex.velvadex.activity.flight_hotel_tour;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.velvadex.velvadex.activity.flight_hotel.ATFlightHotelOrderActivity;
import com.velvadex.velvadex.throttle.ThrottledClickListener;
import com.velvadex.velvadex.util.AnalyticsTracker;

import java.io.Serializable;

class OrderConfirmClickListener extends ThrottledClickListener {
  final ATFHTDetailActivity activity;

  OrderConfirmClickListener(ATFHTDetailActivity activity) {
    this.activity = activity;
  }

  @Override
  public void onThrottledClick(View view) {
    AnalyticsTracker.getInstance().trackEvent("flight_hotel_tour_detail", "click", "flight_hotel_tour_order_confirm_label");
    Intent intent = new Intent(activity, ATFlightHotelOrderActivity.class);
    intent.putExtra("isFromFH", false);
    Bundle bundle = new Bundle();
    bundle.putSerializable("flightticket", activity.flightDetail);
    bundle.putSerializable("at_flight_search_bean", activity.searchBean);
    bundle.putSerializable("hotelInfos", activity.hotelInfo);
    bundle.putSerializable("selectRoomInfo", activity.roomAdapter.getSelectedRoom());
    bundle.putSerializable("orderTours", (Serializable) activity.buildTourOrderList());
    bundle.putSerializable("roomInfos", (Serializable) activity.getRoomDetails());
    bundle.putInt("packageID", activity.packageId);
    bundle.putString("packageName", activity.packageName);
    intent.putExtras(bundle);
    activity.startActivity(intent);
  }
}
