/*
 * Turns a passport check change reported by the traveller adapter into a startEditTraveller call
 * with the same id and checked flag.
 */
package com.velvadex.velvadex.activity.personal_center;

import com.velvadex.velvadex.adapter.traveller.PassportChangeListener;

class TravellerCheckChangeListener implements PassportChangeListener {
  final ATTravellerActivity activity;

  TravellerCheckChangeListener(ATTravellerActivity activity) {
    this.activity = activity;
  }

  @Override
  public void onPassportChanged(int id, boolean checked) {
    activity.startEditTraveller(id, checked);
  }
}
