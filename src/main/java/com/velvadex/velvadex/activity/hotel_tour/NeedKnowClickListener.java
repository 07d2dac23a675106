/*
 * Hands each debounced click on the bound view to ATHotelTourOrderWriteActivity.needknowOnClick
 * with that view; the DebouncingOnClickListener base from ButterKnife ignores clicks that repeat
 * too fast.
 */
package com.velvadex.velvadex.activity.hotel_tour;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class NeedKnowClickListener extends DebouncingOnClickListener {
  final ATHotelTourOrderWriteActivity$$ViewBinder binder;
  final ATHotelTourOrderWriteActivity activity;

  NeedKnowClickListener(ATHotelTourOrderWriteActivity$$ViewBinder binder,
      ATHotelTourOrderWriteActivity activity) {
    this.binder = binder;
    this.activity = activity;
  }

  @Override
  public void doClick(View view) {
    activity.needknowOnClick(view);
  }
}
