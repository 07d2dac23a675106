/*
 * On click, finishes the ATFHTDetailActivity it was built with, and does nothing else.
 */
package com.velvadex.velvadex.activity.flight_hotel_tour;

import android.view.View;

import com.velvadex.velvadex.throttle.ThrottledClickListener;

class FinishClickListener extends ThrottledClickListener {
  final ATFHTDetailActivity activity;

  FinishClickListener(ATFHTDetailActivity activity) {
    this.activity = activity;
  }

  @Override
  public void onThrottledClick(View view) {
    activity.finish();
  }
}
