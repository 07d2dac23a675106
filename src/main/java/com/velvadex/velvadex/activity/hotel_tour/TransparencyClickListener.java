/*
 * Routes a debounced click to ATHotelTourOrderWriteActivity.onClickTransparency along with the
 * clicked view; ButterKnife's DebouncingOnClickListener base drops clicks that repeat too quickly,
 * so doClick sees only spaced-out taps.
 */
package com.velvadex.velvadex.activity.hotel_tour;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class TransparencyClickListener extends DebouncingOnClickListener {
  final ATHotelTourOrderWriteActivity$$ViewBinder binder;
  final ATHotelTourOrderWriteActivity activity;

  TransparencyClickListener(ATHotelTourOrderWriteActivity$$ViewBinder binder,
      ATHotelTourOrderWriteActivity activity) {
    this.binder = binder;
    this.activity = activity;
  }

  @Override
  public void doClick(View view) {
    activity.onClickTransparency(view);
  }
}
