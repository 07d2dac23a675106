/*
 * Closes the hotel list search screen through finishThisPage with the tapped view; repeat taps
 * arriving before the first is handled are dropped by DebouncingOnClickListener.
 */
package com.velvadex.velvadex.activity.hotel;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class HotelSearchFinishClickListener extends DebouncingOnClickListener {
  final ATHotelListSearchActivity$$ViewBinder binder;
  final ATHotelListSearchActivity activity;

  HotelSearchFinishClickListener(ATHotelListSearchActivity$$ViewBinder binder, ATHotelListSearchActivity activity) {
    this.binder = binder;
    this.activity = activity;
  }

  @Override public void doClick(View view) {
    activity.finishThisPage(view);
  }
}
