package com.velvadex.velvadex.activity.hotel;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

/**
 * Debounced search button handler, so a fast double tap calls btnHotelSearchClick only once.
 */
class HotelSearchSubmitClickListener extends DebouncingOnClickListener {
  final ATHotelSearchActivity$$ViewBinder binder;
  final ATHotelSearchActivity activity;

  HotelSearchSubmitClickListener(ATHotelSearchActivity$$ViewBinder binder, ATHotelSearchActivity activity) {
    this.binder = binder;
    this.activity = activity;
  }

  @Override public void doClick(View view) {
    activity.btnHotelSearchClick(view);
  }
}
