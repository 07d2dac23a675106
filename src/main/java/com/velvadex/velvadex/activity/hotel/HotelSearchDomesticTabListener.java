/*
 * Sends a tap on the domestic tab of the hotel search screen to tabDomesticClick with the tapped
 * view; debouncing stops a quick double tap from firing twice.
 */
package com.velvadex.velvadex.activity.hotel;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class HotelSearchDomesticTabListener extends DebouncingOnClickListener {
  final ATHotelSearchActivity$$ViewBinder binder;
  final ATHotelSearchActivity activity;

  HotelSearchDomesticTabListener(ATHotelSearchActivity$$ViewBinder binder, ATHotelSearchActivity activity) {
    this.binder = binder;
    this.activity = activity;
  }

  @Override public void doClick(View view) {
    activity.tabDomesticClick(view);
  }
}
