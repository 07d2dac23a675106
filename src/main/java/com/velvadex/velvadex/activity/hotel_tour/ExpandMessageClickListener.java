/*
 * Sends a debounced click on the bound view to ATHotelTourOrderWriteActivity.expandMessageInfo,
 * passing the view unchanged; ButterKnife's DebouncingOnClickListener base filters rapid repeat
 * clicks before doClick is ever called.
 */
package com.velvadex.velvadex.activity.hotel_tour;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class ExpandMessageClickListener extends DebouncingOnClickListener {
  final ATHotelTourOrderWriteActivity$$ViewBinder binder;
  final ATHotelTourOrderWriteActivity activity;

  ExpandMessageClickListener(ATHotelTourOrderWriteActivity$$ViewBinder binder,
      ATHotelTourOrderWriteActivity activity) {
    this.binder = binder;
    this.activity = activity;
  }

  @Override
  public void doClick(View view) {
    activity.expandMessageInfo(view);
  }
}
