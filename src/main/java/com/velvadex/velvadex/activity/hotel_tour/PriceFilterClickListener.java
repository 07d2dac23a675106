/*
 * Routes a debounced click on the bound view to ATHotelTourListActivity.priceFilter, passing the
 * view; ButterKnife's DebouncingOnClickListener base drops quick repeated clicks before doClick
 * runs.
 */
package com.velvadex.velvadex.activity.hotel_tour;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class PriceFilterClickListener extends DebouncingOnClickListener {
  final ATHotelTourListActivity$$ViewBinder binder;
  final ATHotelTourListActivity activity;

  PriceFilterClickListener(ATHotelTourListActivity$$ViewBinder binder,
      ATHotelTourListActivity activity) {
    this.binder = binder;
    this.activity = activity;
  }

  @Override
  public void doClick(View view) {
    activity.priceFilter(view);
  }
}
