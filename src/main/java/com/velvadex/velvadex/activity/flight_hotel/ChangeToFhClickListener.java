/*
 * Forwards a tap to the data-input activity's changeToFH. The debouncing base class ignores taps
 * that arrive before the current one has been handled, so repeated fast taps make a single call.
 */
package com.velvadex.velvadex.activity.flight_hotel;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class ChangeToFhClickListener extends DebouncingOnClickListener {
  private final ATFlightHotelDataInputActivity$$ViewBinder binder;
  private final ATFlightHotelDataInputActivity activity;

  ChangeToFhClickListener(ATFlightHotelDataInputActivity$$ViewBinder binder, ATFlightHotelDataInputActivity activity) {
    this.binder = binder;
    this.activity = activity;
  }

  @Override public void doClick(View view) {
    activity.changeToFH();
  }
}
