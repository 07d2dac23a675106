/*
 * Confirms the location choice in the hotel list: it logs a position-search click event, then has
 * the activity apply the selected locations through applyLocationSelection.
 */
package com.velvadex.velvadex.activity.hotel;

import android.view.View;

class PositionSearchClickListener implements View.OnClickListener {
  final com.velvadex.velvadex.activity.hotel.ATHotelListActivity activity;
  PositionSearchClickListener(ATHotelListActivity activity) {    this.activity = activity;

  }
  @Override public void onClick(View v) {
    com.velvadex.velvadex.util.AnalyticsTracker.getInstance().trackEvent("hotel_list", "click", "hotel_list_position_search_label");
    activity.applyLocationSelection();
  }
}
