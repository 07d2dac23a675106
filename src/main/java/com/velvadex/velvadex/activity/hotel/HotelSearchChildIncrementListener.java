/*
 * Reads the child count from its text view, adds one, writes it back and has the activity refresh
 * the guest buttons; no upper bound is checked here.
 */
package com.velvadex.velvadex.activity.hotel;

import android.view.View;

class HotelSearchChildIncrementListener implements View.OnClickListener {
  final ATHotelSearchActivity activity;

  HotelSearchChildIncrementListener(ATHotelSearchActivity activity) {
    this.activity = activity;
  }

  @Override public void onClick(View view) {
    activity.count = Integer.parseInt(activity.numChild.getText().toString());
    activity.count++;
    activity.numChild.setText(String.valueOf(activity.count));
    activity.refreshGuestButtons();
  }
}
