/*
 * Reads the adult count from its text view, lowers it by one, writes it back and lets the activity
 * refresh the guest buttons; no lower bound is checked here.
 */
package com.velvadex.velvadex.activity.hotel;

import android.view.View;

class HotelSearchAdultDecrementListener implements View.OnClickListener {
  final ATHotelSearchActivity activity;

  HotelSearchAdultDecrementListener(ATHotelSearchActivity activity) {
    this.activity = activity;
  }

  @Override public void onClick(View view) {
    activity.count = Integer.parseInt(activity.numAdult.getText().toString());
    activity.count--;
    activity.numAdult.setText(String.valueOf(activity.count));
    activity.refreshGuestButtons();
  }
}
