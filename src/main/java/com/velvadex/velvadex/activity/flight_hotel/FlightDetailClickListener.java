/*
 * Forwards a tap to the order activity's showFlightDetail, passing the tapped view. The debouncing
 * base class ignores taps that arrive before the current one has been handled, so a rapid double
 * tap makes one call.
 */
package com.velvadex.velvadex.activity.flight_hotel;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class FlightDetailClickListener extends DebouncingOnClickListener {
  private final ATFlightHotelOrderActivity$$ViewBinder binder;
  private final ATFlightHotelOrderActivity activity;

  FlightDetailClickListener(ATFlightHotelOrderActivity$$ViewBinder binder, ATFlightHotelOrderActivity activity) {
    this.binder = binder;
    this.activity = activity;
  }

  @Override public void doClick(View view) {
    activity.showFlightDetail(view);
  }
}
