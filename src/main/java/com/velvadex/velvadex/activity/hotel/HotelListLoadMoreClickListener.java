/*
 * Click handler that only dismisses the hotel list activity's location dialog; it loads no data.
 */
package com.velvadex.velvadex.activity.hotel;

import android.view.View;

class HotelListLoadMoreClickListener implements View.OnClickListener {
  final com.velvadex.velvadex.activity.hotel.ATHotelListActivity activity;
  HotelListLoadMoreClickListener(ATHotelListActivity activity) {    this.activity = activity;

  }
  @Override public void onClick(View v) {

    activity.locationDialog.dismiss();
  }
}
