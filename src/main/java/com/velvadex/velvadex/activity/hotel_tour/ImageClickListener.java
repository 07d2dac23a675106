/*
 * Forwards a debounced click on the bound view to ATHotelTourHDetailActivity.imgOnClick, passing
 * that view; ButterKnife's DebouncingOnClickListener base filters out quick repeated clicks before
 * doClick runs.
 */
package com.velvadex.velvadex.activity.hotel_tour;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class ImageClickListener extends DebouncingOnClickListener {
  final ATHotelTourHDetailActivity$$ViewBinder binder;
  final ATHotelTourHDetailActivity activity;

  ImageClickListener(ATHotelTourHDetailActivity$$ViewBinder binder,
      ATHotelTourHDetailActivity activity) {
    this.binder = binder;
    this.activity = activity;
  }

  @Override
  public void doClick(View view) {
    activity.imgOnClick(view);
  }
}
