/*
 * Passes a debounced click to ATHotelTourHDetailActivity.backImgClick along with the clicked view;
 * rapid repeat taps are filtered by ButterKnife's DebouncingOnClickListener base before doClick is
 * reached.
 */
package com.velvadex.velvadex.activity.hotel_tour;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class BackImageClickListener extends DebouncingOnClickListener {
  final ATHotelTourHDetailActivity$$ViewBinder binder;
  final ATHotelTourHDetailActivity activity;

  BackImageClickListener(ATHotelTourHDetailActivity$$ViewBinder binder,
      ATHotelTourHDetailActivity activity) {
    this.binder = binder;
    this.activity = activity;
  }

  @Override
  public void doClick(View view) {
    activity.backImgClick(view);
  }
}
