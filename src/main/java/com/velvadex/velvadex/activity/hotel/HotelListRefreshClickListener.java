/*
 * Refreshes the hotel list's screen dialog when tapped; screenDialog must already exist at that
 * time.
 */
package com.velvadex.velvadex.activity.hotel;

import android.view.View;

class HotelListRefreshClickListener implements View.OnClickListener {
  final ATHotelListActivity activity;

  HotelListRefreshClickListener(ATHotelListActivity activity) {
    this.activity = activity;
  }

  @Override public void onClick(View view) {
    activity.screenDialog.refresh();
  }
}
