/*
 * Forwards a tap on the international tab of the hotel search screen to tabInternationalClick with
 * the tapped view; ButterKnife's debouncing ignores taps made while one is handled.
 */
package com.velvadex.velvadex.activity.hotel;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class HotelSearchInternationalTabListener extends DebouncingOnClickListener {
  final ATHotelSearchActivity$$ViewBinder binder;
  final ATHotelSearchActivity activity;

  HotelSearchInternationalTabListener(ATHotelSearchActivity$$ViewBinder binder, ATHotelSearchActivity activity) {
    this.binder = binder;
    this.activity = activity;
  }

  @Override public void doClick(View view) {
    activity.tabInternationalClick(view);
  }
}
