/*
 * Uses a picker result to toggle a traveller's selection and to set the checked state of its row
 * in the selected adapter.
 */
package com.velvadex.velvadex.activity.personal_center;

import com.velvadex.velvadex.model.ATTraveller;
import com.velvadex.velvadex.util.YearMonthDayCallback;

class TravellerPickerListener implements YearMonthDayCallback {

  final ATTravellerActivity activity;
  final ATTraveller traveller;
  final int position;

  TravellerPickerListener(ATTravellerActivity activity, ATTraveller traveller, int position) {
    this.activity = activity;
    this.traveller = traveller;
    this.position = position;
  }

  @Override
  public void onYearMonthDaySelected(int year, int monthOfYear, int dayOfMonth) {
    activity.toggleSelect(traveller, position);
    // toggleSelect runs whatever the choice. Only index 0, which arrives as year, checks the row,
    // and any other index unchecks it: 0 checks and 1 unchecks.
    if (year == 0) {
      activity.selectedAdapter.setItemChecked(true, position);
    } else {
      activity.selectedAdapter.setItemChecked(false, position);
    }
  }
}
