/*
 * Forwards a debounced click to ATHotelTourOrderWriteActivity.expandComboDetail with the clicked
 * view; the ButterKnife DebouncingOnClickListener base drops clicks that follow the previous one
 * too quickly.
 */
package com.velvadex.velvadex.activity.hotel_tour;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class ExpandComboClickListener extends DebouncingOnClickListener {
  final ATHotelTourOrderWriteActivity$$ViewBinder binder;
  final ATHotelTourOrderWriteActivity activity;

  ExpandComboClickListener(ATHotelTourOrderWriteActivity$$ViewBinder binder,
      ATHotelTourOrderWriteActivity activity) {
    this.binder = binder;
    this.activity = activity;
  }

  @Override
  public void doClick(View view) {
    activity.expandComboDetail(view);
  }
}
