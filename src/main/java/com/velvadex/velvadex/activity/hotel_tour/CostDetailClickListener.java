/*
 * Forwards each debounced click on the bound view to
 * ATHotelTourOrderWriteActivity.imageOrderCostDetail along with that view; the
 * DebouncingOnClickListener base from ButterKnife screens out rapid repeated clicks first.
 */
package com.velvadex.velvadex.activity.hotel_tour;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class CostDetailClickListener extends DebouncingOnClickListener {
  final ATHotelTourOrderWriteActivity$$ViewBinder binder;
  final ATHotelTourOrderWriteActivity activity;

  CostDetailClickListener(ATHotelTourOrderWriteActivity$$ViewBinder binder,
      ATHotelTourOrderWriteActivity activity) {
    this.binder = binder;
    this.activity = activity;
  }

  @Override
  public void doClick(View view) {
    activity.imageOrderCostDetail(view);
  }
}
