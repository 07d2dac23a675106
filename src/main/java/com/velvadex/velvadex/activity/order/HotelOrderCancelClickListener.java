/*
 * Debounced click handler that calls cancleOrder on the hotel order detail activity and hands it
 * the clicked view. The binder field is stored, but doClick only touches the target.
 */
package com.velvadex.velvadex.activity.order;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class HotelOrderCancelClickListener extends DebouncingOnClickListener {
  final ATHotelOrderDetailActivity$$ViewBinder binder;
  final ATHotelOrderDetailActivity target;

  HotelOrderCancelClickListener(ATHotelOrderDetailActivity$$ViewBinder binder, ATHotelOrderDetailActivity target) {
    this.binder = binder;
    this.target = target;
  }

  @Override
  public void doClick(View view) {
    target.cancleOrder(view);
  }
}
