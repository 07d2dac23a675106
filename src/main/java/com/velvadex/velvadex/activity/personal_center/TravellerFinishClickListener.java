/*
 * Forwards clicks on the back control of the traveller screen to the activity's finish(View),
 * passing the clicked view.
 */
package com.velvadex.velvadex.activity.personal_center;

import butterknife.internal.DebouncingOnClickListener;

class TravellerFinishClickListener extends DebouncingOnClickListener {
  final ATTravellerActivity$$ViewBinder binder;
  final ATTravellerActivity activity;

  TravellerFinishClickListener(ATTravellerActivity$$ViewBinder binder,
      ATTravellerActivity activity) {
    this.binder = binder;
    this.activity = activity;
  }

  /**
   * Rapid repeat taps are dropped by the debouncing base class first.
   */
  @Override public void doClick(android.view.View view) {
    activity.finish(view);
  }
}
