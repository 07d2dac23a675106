/*
 * Forwards a tap to the data-input activity's endCityClick, passing the tapped view. The
 * debouncing base class ignores taps that arrive before the current one has been handled, so a
 * rapid double tap makes a single call.
 */
package com.velvadex.velvadex.activity.flight_hotel;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class EndCityClickListener extends DebouncingOnClickListener {
  private final ATFlightHotelDataInputActivity$$ViewBinder binder;
  private final ATFlightHotelDataInputActivity activity;

  EndCityClickListener(ATFlightHotelDataInputActivity$$ViewBinder binder, ATFlightHotelDataInputActivity activity) {
    this.binder = binder;
    this.activity = activity;
  }

  @Override public void doClick(View view) {
    activity.endCityClick(view);
  }
}
