/*
 * Sends a debounced click on the bound view to ATHotelTourOrderWriteActivity.commitData, passing
 * the view through; ButterKnife's DebouncingOnClickListener base ignores rapid repeat clicks
 * before doClick is called.
 */
package com.velvadex.velvadex.activity.hotel_tour;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class CommitClickListener extends DebouncingOnClickListener {
  final ATHotelTourOrderWriteActivity$$ViewBinder binder;
  final ATHotelTourOrderWriteActivity activity;

  CommitClickListener(ATHotelTourOrderWriteActivity$$ViewBinder binder,
      ATHotelTourOrderWriteActivity activity) {
    this.binder = binder;
    this.activity = activity;
  }

  @Override
  public void doClick(View view) {
    activity.commitData(view);
  }
}
