/*
 * Debounced click handler that calls tourRePay on the tour order detail activity and hands it the
 * clicked view. The binder is stored, but doClick only calls into the target.
 */
package com.velvadex.velvadex.activity.order;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class TourOrderRePayClickListener extends DebouncingOnClickListener {
  final ATTourOrderDetailActivity$$ViewBinder binder;
  final ATTourOrderDetailActivity target;

  TourOrderRePayClickListener(ATTourOrderDetailActivity$$ViewBinder binder, ATTourOrderDetailActivity target) {
    this.binder = binder;
    this.target = target;
  }

  @Override
  public void doClick(View view) {
    target.tourRePay(view);
  }
}
