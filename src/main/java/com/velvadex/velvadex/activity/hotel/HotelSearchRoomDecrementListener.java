/*
 * Reads the room count from its text view, lowers it by one, writes it back and refreshes the
 * guest buttons; no lower bound is checked here.
 */
package com.velvadex.velvadex.activity.hotel;

import android.view.View;

class HotelSearchRoomDecrementListener implements View.OnClickListener {
  final ATHotelSearchActivity activity;

  HotelSearchRoomDecrementListener(ATHotelSearchActivity activity) {
    this.activity = activity;
  }

  @Override public void onClick(View view) {
    activity.count = Integer.parseInt(activity.numRoom.getText().toString());
    activity.count--;
    activity.numRoom.setText(String.valueOf(activity.count));
    activity.refreshGuestButtons();
  }
}
