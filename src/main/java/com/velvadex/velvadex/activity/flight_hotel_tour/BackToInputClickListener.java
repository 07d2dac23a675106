/*
 * Leaves the detail screen and returns to the search input screen. A click records an analytics
 * event, starts ATFlightHotelDataInputActivity with an explicit-class Intent that carries no
 * extras, and then finishes the detail activity.
 */
package com.velvadex.velvadex.activity.flight_hotel_tour;

import android.content.Intent;
import android.view.View;

import com.velvadex.velvadex.activity.flight_hotel.ATFlightHotelDataInputActivity;
import com.velvadex.velvadex.throttle.ThrottledClickListener;
import com.velvadex.velvadex.util.AnalyticsTracker;

class BackToInputClickListener extends ThrottledClickListener {
  final ATFHTDetailActivity activity;

  BackToInputClickListener(ATFHTDetailActivity activity) {
    this.activity = activity;
  }

  @Override
  public void onThrottledClick(View view) {
    AnalyticsTracker.getInstance().trackEvent("flight_hotel_tour_detail", "click", "flight_hotel_tour_list_navigation_back_label");
    Intent intent = new Intent();
    intent.setClass(activity, ATFlightHotelDataInputActivity.class);
    activity.startActivity(intent);
    activity.finish();
  }
}
