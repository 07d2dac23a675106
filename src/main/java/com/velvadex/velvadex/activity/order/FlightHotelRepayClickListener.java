/*
 * Debounced click handler for the flight-hotel order detail activity. On each click that passes
 * the debounce, it calls repay on the target and then payAgain, in that order.
 */
package com.velvadex.velvadex.activity.order;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class FlightHotelRepayClickListener extends DebouncingOnClickListener {
  final ATFlightHotelOrderDetailActivity$$ViewBinder binder;
  final ATFlightHotelOrderDetailActivity target;

  FlightHotelRepayClickListener(ATFlightHotelOrderDetailActivity$$ViewBinder binder, ATFlightHotelOrderDetailActivity target) {
    this.binder = binder;
    this.target = target;
  }

  @Override
  public void doClick(View view) {
    target.repay();
    target.payAgain();
  }
}
