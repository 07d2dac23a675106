/*
 * Forwards a debounced click on the bound view to ATHotelTourHDetailActivity.showMap, passing the
 * view; ButterKnife's DebouncingOnClickListener base ignores clicks repeated too quickly.
 */
package com.velvadex.velvadex.activity.hotel_tour;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class ShowMapClickListener extends DebouncingOnClickListener {
  final ATHotelTourHDetailActivity$$ViewBinder binder;
  final ATHotelTourHDetailActivity activity;

  ShowMapClickListener(ATHotelTourHDetailActivity$$ViewBinder binder,
      ATHotelTourHDetailActivity activity) {
    this.binder = binder;
    this.activity = activity;
  }

  @Override
  public void doClick(View view) {
    activity.showMap(view);
  }
}
