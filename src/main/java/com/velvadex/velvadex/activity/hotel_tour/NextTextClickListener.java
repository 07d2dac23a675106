/*
 * Passes a debounced click on the bound view to ATHotelTourHDetailActivity.nextTxtClick along with
 * it; ButterKnife's DebouncingOnClickListener base screens out rapid repeat clicks before doClick.
 */
package com.velvadex.velvadex.activity.hotel_tour;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class NextTextClickListener extends DebouncingOnClickListener {
  final ATHotelTourHDetailActivity$$ViewBinder binder;
  final ATHotelTourHDetailActivity activity;

  NextTextClickListener(ATHotelTourHDetailActivity$$ViewBinder binder,
      ATHotelTourHDetailActivity activity) {
    this.binder = binder;
    this.activity = activity;
  }

  @Override
  public void doClick(View view) {
    activity.nextTxtClick(view);
  }
}
