/*
 * Reads the child count from its text view, lowers it by one, writes it back and refreshes the
 * guest buttons; this handler checks no lower bound.
 */
package com.velvadex.velvadex.activity.hotel;

import android.view.View;

class HotelSearchChildDecrementListener implements View.OnClickListener {
  final ATHotelSearchActivity activity;

  HotelSearchChildDecrementListener(ATHotelSearchActivity activity) {
    this.activity = activity;
  }

  @Override public void onClick(View view) {
    activity.count = Integer.parseInt(activity.numChild.getText().toString());
    activity.count--;
    activity.numChild.setText(String.valueOf(activity.count));
    activity.refreshGuestButtons();
  }
}
