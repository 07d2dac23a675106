/*
 * Tells the hotel list activity to select all locations when its button is tapped.
 */
package com.velvadex.velvadex.activity.hotel;

import android.view.View;

class HotelListButtonClickListener implements View.OnClickListener {
  final ATHotelListActivity activity;

  HotelListButtonClickListener(ATHotelListActivity activity) {
    this.activity = activity;
  }

  @Override public void onClick(View view) {
    activity.selectAllLocations();
  }
}
