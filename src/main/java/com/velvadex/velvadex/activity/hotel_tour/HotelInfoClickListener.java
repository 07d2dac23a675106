/*
 * Relays a debounced click to ATHotelTourHDetailActivity.hotelInfoOnClick together with the
 * clicked view; ButterKnife's DebouncingOnClickListener base rejects rapid repeat clicks, so only
 * spaced clicks reach doClick.
 */
package com.velvadex.velvadex.activity.hotel_tour;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class HotelInfoClickListener extends DebouncingOnClickListener {
  final ATHotelTourHDetailActivity$$ViewBinder binder;
  final ATHotelTourHDetailActivity activity;

  HotelInfoClickListener(ATHotelTourHDetailActivity$$ViewBinder binder,
      ATHotelTourHDetailActivity activity) {
    this.binder = binder;
    this.activity = activity;
  }

  @Override
  public void doClick(View view) {
    activity.hotelInfoOnClick(view);
  }
}
