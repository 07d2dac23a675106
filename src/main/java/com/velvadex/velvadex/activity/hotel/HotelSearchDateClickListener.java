/*
 * Passes a tap on the hotel search date row to dateLinearlayoutClick with the tapped view;
 * ButterKnife's debouncing drops repeat taps until the first is handled.
 */
package com.velvadex.velvadex.activity.hotel;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class HotelSearchDateClickListener extends DebouncingOnClickListener {
  final ATHotelSearchActivity$$ViewBinder binder;
  final ATHotelSearchActivity activity;

  HotelSearchDateClickListener(ATHotelSearchActivity$$ViewBinder binder, ATHotelSearchActivity activity) {
    this.binder = binder;
    this.activity = activity;
  }

  @Override public void doClick(View view) {
    activity.dateLinearlayoutClick(view);
  }
}
