/*
 * Hands a debounced click on the bound view to ATHotelTourOrderWriteActivity.startData with that
 * view as argument; ButterKnife's DebouncingOnClickListener base screens out rapid repeat clicks
 * first.
 */
package com.velvadex.velvadex.activity.hotel_tour;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class StartDataClickListener extends DebouncingOnClickListener {
  final ATHotelTourOrderWriteActivity$$ViewBinder binder;
  final ATHotelTourOrderWriteActivity activity;

  StartDataClickListener(ATHotelTourOrderWriteActivity$$ViewBinder binder,
      ATHotelTourOrderWriteActivity activity) {
    this.binder = binder;
    this.activity = activity;
  }

  @Override
  public void doClick(View view) {
    activity.startData(view);
  }
}
