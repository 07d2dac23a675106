/*
 * Hands a debounced click on the bound view to
 * ATHotelTourOrderWriteActivity.transferATCountryActivity, passing the view; ButterKnife's
 * DebouncingOnClickListener base filters out clicks that repeat too quickly.
 */
package com.velvadex.velvadex.activity.hotel_tour;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class CountryClickListener extends DebouncingOnClickListener {
  final ATHotelTourOrderWriteActivity$$ViewBinder binder;
  final ATHotelTourOrderWriteActivity activity;

  CountryClickListener(ATHotelTourOrderWriteActivity$$ViewBinder binder,
      ATHotelTourOrderWriteActivity activity) {
    this.binder = binder;
    this.activity = activity;
  }

  @Override
  public void doClick(View view) {
    activity.transferATCountryActivity(view);
  }
}
