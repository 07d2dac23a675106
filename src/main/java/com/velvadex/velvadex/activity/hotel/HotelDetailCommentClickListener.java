/*
 * Sends a tap to the hotel detail activity's hotelComment handler with the tapped view; repeat
 * taps that arrive before the first is handled are dropped.
 */
package com.velvadex.velvadex.activity.hotel;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class HotelDetailCommentClickListener extends DebouncingOnClickListener {
  final ATHotelDetailActivity$$ViewBinder binder;
  final ATHotelDetailActivity activity;

  HotelDetailCommentClickListener(ATHotelDetailActivity$$ViewBinder binder, ATHotelDetailActivity activity) {
    this.binder = binder;
    this.activity = activity;
  }

  @Override public void doClick(View view) {
    activity.hotelComment(view);
  }
}
