/*
 * Forwards clicks on the add-passenger control of the traveller screen to the activity's
 * toAddPassengerActivity, with the clicked view.
 */
package com.velvadex.velvadex.activity.personal_center;

import butterknife.internal.DebouncingOnClickListener;

class TravellerAddPassengerClickListener extends DebouncingOnClickListener {
  final ATTravellerActivity$$ViewBinder binder;
  final ATTravellerActivity activity;

  TravellerAddPassengerClickListener(ATTravellerActivity$$ViewBinder binder,
      ATTravellerActivity activity) {
    this.binder = binder;
    this.activity = activity;
  }

  /**
   * The debouncing base class filters out rapid repeat taps before this call.
   */
  @Override public void doClick(android.view.View view) {
    activity.toAddPassengerActivity(view);
  }
}
