/*
 * Click handler that asks the hotel list activity to select every location, through
 * selectAllLocations.
 */
package com.velvadex.velvadex.activity.hotel;

import android.view.View;

class HotelListClickListener implements View.OnClickListener {
  final com.velvadex.velvadex.activity.hotel.ATHotelListActivity activity;
  HotelListClickListener(ATHotelListActivity activity) {    this.activity = activity;

  }
  @Override public void onClick(View v) {

    activity.selectAllLocations();
  }
}
