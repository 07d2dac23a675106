/*
 * Debounced click handler that calls toPackageDetail on the tour order detail activity and passes
 * the clicked view through. The stored binder is not used when the click is handled.
 */
package com.velvadex.velvadex.activity.order;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class TourOrderPackageDetailClickListener extends DebouncingOnClickListener {
  final ATTourOrderDetailActivity$$ViewBinder binder;
  final ATTourOrderDetailActivity target;

  TourOrderPackageDetailClickListener(ATTourOrderDetailActivity$$ViewBinder binder, ATTourOrderDetailActivity target) {
    this.binder = binder;
    this.target = target;
  }

  @Override
  public void doClick(View view) {
    target.toPackageDetail(view);
  }
}
