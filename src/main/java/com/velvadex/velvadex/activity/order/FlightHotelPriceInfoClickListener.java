/*
 * Debounced click handler that calls showPriceInfo on the flight-hotel order detail activity. It
 * keeps the binder reference beside the target, but the click path only uses the target.
 */
package com.velvadex.velvadex.activity.order;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class FlightHotelPriceInfoClickListener extends DebouncingOnClickListener {
  final ATFlightHotelOrderDetailActivity$$ViewBinder binder;
  final ATFlightHotelOrderDetailActivity target;

  FlightHotelPriceInfoClickListener(ATFlightHotelOrderDetailActivity$$ViewBinder binder, ATFlightHotelOrderDetailActivity target) {
    this.binder = binder;
    this.target = target;
  }

  @Override
  public void doClick(View view) {
    target.showPriceInfo();
  }
}
