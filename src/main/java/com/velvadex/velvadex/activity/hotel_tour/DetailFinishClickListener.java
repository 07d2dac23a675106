/*
 * Closes ATHotelTourDetailActivity by calling finish() on it when the listened view is clicked,
 * with no debouncing or checks.
 */
package com.velvadex.velvadex.activity.hotel_tour;

import android.view.View;

class DetailFinishClickListener implements View.OnClickListener {
  final ATHotelTourDetailActivity activity;

  DetailFinishClickListener(ATHotelTourDetailActivity activity) {
    this.activity = activity;
  }

  @Override
  public void onClick(View view) {
    activity.finish();
  }
}
