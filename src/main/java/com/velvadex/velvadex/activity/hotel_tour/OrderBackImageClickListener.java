/*
 * Forwards a debounced click to ATHotelTourOrderWriteActivity.backImg with the clicked view;
 * ButterKnife's DebouncingOnClickListener base discards clicks that arrive too quickly after the
 * previous one.
 */
package com.velvadex.velvadex.activity.hotel_tour;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class OrderBackImageClickListener extends DebouncingOnClickListener {
  final ATHotelTourOrderWriteActivity$$ViewBinder binder;
  final ATHotelTourOrderWriteActivity activity;

  OrderBackImageClickListener(ATHotelTourOrderWriteActivity$$ViewBinder binder,
      ATHotelTourOrderWriteActivity activity) {
    this.binder = binder;
    this.activity = activity;
  }

  @Override
  public void doClick(View view) {
    activity.backImg(view);
  }
}
