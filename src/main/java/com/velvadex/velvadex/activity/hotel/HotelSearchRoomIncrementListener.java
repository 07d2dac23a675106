/*
 * Raises the room count by one and keeps the adult count at least equal to it before the guest
 * buttons are refreshed.
 */
package com.velvadex.velvadex.activity.hotel;

import android.view.View;

class HotelSearchRoomIncrementListener implements View.OnClickListener {
  final ATHotelSearchActivity activity;

  HotelSearchRoomIncrementListener(ATHotelSearchActivity activity) {
    this.activity = activity;
  }

  @Override public void onClick(View view) {
    activity.count = Integer.parseInt(activity.numRoom.getText().toString());
    activity.count++;
    int adultCount = Integer.parseInt(activity.numAdult.getText().toString());
    //当房间数量大于成人数量的时候，成人数量修改为现在房间的数量
    if (activity.count > adultCount) {
      // With 2 rooms and 2 adults, a tap makes both 3; with 2 rooms and 4 adults, only rooms
      // change, to 3.
      activity.numAdult.setText(String.valueOf(activity.count));
    }
    activity.numRoom.setText(String.valueOf(activity.count));
    activity.refreshGuestButtons();
  }
}
