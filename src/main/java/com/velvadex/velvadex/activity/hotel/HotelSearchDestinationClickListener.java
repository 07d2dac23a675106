/*
 * Routes a tap on the hotel search destination row to destinationLinearLayoutClick with the tapped
 * view; taps that come in while a previous tap is handled are discarded.
 */
package com.velvadex.velvadex.activity.hotel;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class HotelSearchDestinationClickListener extends DebouncingOnClickListener {
  final ATHotelSearchActivity$$ViewBinder binder;
  final ATHotelSearchActivity activity;

  HotelSearchDestinationClickListener(ATHotelSearchActivity$$ViewBinder binder, ATHotelSearchActivity activity) {
    this.binder = binder;
    this.activity = activity;
  }

  @Override public void doClick(View view) {
    activity.destinationLinearLayoutClick(view);
  }
}
