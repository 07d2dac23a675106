/*
 * Relays a debounced click on the bound view to ATHotelTourHDetailActivity.scoreOnClick with the
 * view itself; ButterKnife's DebouncingOnClickListener base rejects rapid repeat clicks before
 * doClick.
 */
package com.velvadex.velvadex.activity.hotel_tour;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class ScoreClickListener extends DebouncingOnClickListener {
  final ATHotelTourHDetailActivity$$ViewBinder binder;
  final ATHotelTourHDetailActivity activity;

  ScoreClickListener(ATHotelTourHDetailActivity$$ViewBinder binder,
      ATHotelTourHDetailActivity activity) {
    this.binder = binder;
    this.activity = activity;
  }

  @Override
  public void doClick(View view) {
    activity.scoreOnClick(view);
  }
}
