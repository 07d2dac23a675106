/*
 * Debounced click handler that calls rePay on the flight order detail activity. The clicked view
 * is not passed on, and the stored binder is not touched when a click arrives.
 */
package com.velvadex.velvadex.activity.order;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class FlightOrderRePayClickListener extends DebouncingOnClickListener {
  final ATFlightOrderDetailActivity$$ViewBinder binder;
  final ATFlightOrderDetailActivity target;

  FlightOrderRePayClickListener(ATFlightOrderDetailActivity$$ViewBinder binder, ATFlightOrderDetailActivity target) {
    this.binder = binder;
    this.target = target;
  }

  @Override
  public void doClick(View view) {
    target.rePay();
  }
}
