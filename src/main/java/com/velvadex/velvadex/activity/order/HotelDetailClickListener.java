/*
 * Debounced click handler that calls seeHotelDetail on the hotel order detail activity and passes
 * the clicked view through. The stored binder is not used on the click path.
 */
package com.velvadex.velvadex.activity.order;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class HotelDetailClickListener extends DebouncingOnClickListener {
  final ATHotelOrderDetailActivity$$ViewBinder binder;
  final ATHotelOrderDetailActivity target;

  HotelDetailClickListener(ATHotelOrderDetailActivity$$ViewBinder binder, ATHotelOrderDetailActivity target) {
    this.binder = binder;
    this.target = target;
  }

  @Override
  public void doClick(View view) {
    target.seeHotelDetail(view);
  }
}
