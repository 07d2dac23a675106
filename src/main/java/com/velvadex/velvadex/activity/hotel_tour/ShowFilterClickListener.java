/*
 * Sends a debounced click to ATHotelTourListActivity.showFilterView with the clicked view;
 * ButterKnife's DebouncingOnClickListener base filters out rapid repeated clicks before doClick is
 * called.
 */
package com.velvadex.velvadex.activity.hotel_tour;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class ShowFilterClickListener extends DebouncingOnClickListener {
  final ATHotelTourListActivity$$ViewBinder binder;
  final ATHotelTourListActivity activity;

  ShowFilterClickListener(ATHotelTourListActivity$$ViewBinder binder,
      ATHotelTourListActivity activity) {
    this.binder = binder;
    this.activity = activity;
  }

  @Override
  public void doClick(View view) {
    activity.showFilterView(view);
  }
}
