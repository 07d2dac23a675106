/*
 * Opens ATCountryActivity from the order activity and waits for its result.
 */
package com.velvadex.velvadex.activity.hotel_tour;

import android.content.Intent;
import android.view.View;

import com.velvadex.velvadex.activity.personal_center.ATCountryActivity;

class CountrySelectClickListener implements View.OnClickListener {
  final ATHotelTourOrderWriteActivity activity;

  CountrySelectClickListener(ATHotelTourOrderWriteActivity activity) {
    this.activity = activity;
  }

  @Override
  public void onClick(View view) {
    // The result comes back to the order activity's onActivityResult tagged with request code 100.
    activity.startActivityForResult(new Intent(activity, ATCountryActivity.class), 100);
  }
}
