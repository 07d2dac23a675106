/*
 * Debounced click handler that calls seeHotelDetailInformation on the hotel order detail activity
 * with the clicked view. The binder is kept beside the target, but the click path only uses the
 * target.
 */
package com.velvadex.velvadex.activity.order;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class HotelOrderDetailInfoClickListener extends DebouncingOnClickListener {
  final ATHotelOrderDetailActivity$$ViewBinder binder;
  final ATHotelOrderDetailActivity target;

  HotelOrderDetailInfoClickListener(ATHotelOrderDetailActivity$$ViewBinder binder, ATHotelOrderDetailActivity target) {
    this.binder = binder;
    this.target = target;
  }

  @Override
  public void doClick(View view) {
    target.seeHotelDetailInformation(view);
  }
}
