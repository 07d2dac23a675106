/*
 * Debounced click handler that calls showPriceInfo on the tour order detail activity. The clicked
 * view is not passed on, and the binder field is unused on the click path.
 */
package com.velvadex.velvadex.activity.order;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class TourOrderPriceInfoClickListener extends DebouncingOnClickListener {
  final ATTourOrderDetailActivity$$ViewBinder binder;
  final ATTourOrderDetailActivity target;

  TourOrderPriceInfoClickListener(ATTourOrderDetailActivity$$ViewBinder binder, ATTourOrderDetailActivity target) {
    this.binder = binder;
    this.target = target;
  }

  @Override
  public void doClick(View view) {
    target.showPriceInfo();
  }
}
