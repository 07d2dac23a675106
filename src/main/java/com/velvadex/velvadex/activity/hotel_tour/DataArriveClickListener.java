/*
 * Routes a debounced click on the bound view to ATHotelTourOrderWriteActivity.dataArrive with the
 * view as its argument; ButterKnife's DebouncingOnClickListener base suppresses rapid repeat
 * clicks beforehand.
 */
package com.velvadex.velvadex.activity.hotel_tour;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class DataArriveClickListener extends DebouncingOnClickListener {
  final ATHotelTourOrderWriteActivity$$ViewBinder binder;
  final ATHotelTourOrderWriteActivity activity;

  DataArriveClickListener(ATHotelTourOrderWriteActivity$$ViewBinder binder,
      ATHotelTourOrderWriteActivity activity) {
    this.binder = binder;
    this.activity = activity;
  }

  @Override
  public void doClick(View view) {
    activity.dataArrive(view);
  }
}
