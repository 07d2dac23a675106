/*
 * Reads the adult count from its text view, raises it by one, writes it back and refreshes the
 * guest buttons; parseInt throws if the text is not a number.
 */
package com.velvadex.velvadex.activity.hotel;

import android.view.View;

class HotelSearchAdultIncrementListener implements View.OnClickListener {
  final ATHotelSearchActivity activity;

  HotelSearchAdultIncrementListener(ATHotelSearchActivity activity) {
    this.activity = activity;
  }

  @Override public void onClick(View view) {
    activity.count = Integer.parseInt(activity.numAdult.getText().toString());
    activity.count++;
    activity.numAdult.setText(String.valueOf(activity.count));
    activity.refreshGuestButtons();
  }
}
