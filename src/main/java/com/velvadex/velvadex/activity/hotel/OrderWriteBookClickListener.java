/*
 * Sends a tap on the order form's book button to buttonBookHotelClick with the tapped view;
 * ButterKnife's debouncing drops repeat taps until the first is handled.
 */
package com.velvadex.velvadex.activity.hotel;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class OrderWriteBookClickListener extends DebouncingOnClickListener {
  final ATOrderWriteActivity$$ViewBinder binder;
  final ATOrderWriteActivity activity;

  OrderWriteBookClickListener(ATOrderWriteActivity$$ViewBinder binder, ATOrderWriteActivity activity) {
    this.binder = binder;
    this.activity = activity;
  }

  @Override public void doClick(View view) {
    activity.buttonBookHotelClick(view);
  }
}
