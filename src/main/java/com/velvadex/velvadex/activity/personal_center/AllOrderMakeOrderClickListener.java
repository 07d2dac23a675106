/*
 * Sends clicks on the make-order control of the all-orders screen to the activity's makeOrderNow,
 * passing the clicked view.
 */
package com.velvadex.velvadex.activity.personal_center;

import butterknife.internal.DebouncingOnClickListener;

class AllOrderMakeOrderClickListener extends DebouncingOnClickListener {
  final ATAllOrderActivity$$ViewBinder binder;
  final ATAllOrderActivity activity;

  AllOrderMakeOrderClickListener(ATAllOrderActivity$$ViewBinder binder, ATAllOrderActivity activity) {
    this.binder = binder;
    this.activity = activity;
  }

  /**
   * The debouncing base class drops rapid repeat taps before they get here.
   */
  @Override public void doClick(android.view.View view) {
    activity.makeOrderNow(view);
  }
}
