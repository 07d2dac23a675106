/*
 * Debounced click handler that calls showPriceView on the flight order detail activity. It keeps
 * the binder alongside the target, but only the target is used when a click arrives.
 */
package com.velvadex.velvadex.activity.order;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class FlightOrderPriceViewClickListener extends DebouncingOnClickListener {
  final ATFlightOrderDetailActivity$$ViewBinder binder;
  final ATFlightOrderDetailActivity target;

  FlightOrderPriceViewClickListener(ATFlightOrderDetailActivity$$ViewBinder binder, ATFlightOrderDetailActivity target) {
    this.binder = binder;
    this.target = target;
  }

  @Override
  public void doClick(View view) {
    target.showPriceView();
  }
}
