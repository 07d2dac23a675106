/*
 * Forwards clicks on the birthday field of the add-traveller screen to the activity's
 * showBirthDayView, passing along the clicked view.
 */
package com.velvadex.velvadex.activity.personal_center;

import butterknife.internal.DebouncingOnClickListener;

class AddTravellerBirthDayClickListener extends DebouncingOnClickListener {
  final ATAddTravellerActivity$$ViewBinder binder;
  final ATAddTravellerActivity activity;

  AddTravellerBirthDayClickListener(ATAddTravellerActivity$$ViewBinder binder,
      ATAddTravellerActivity activity) {
    this.binder = binder;
    this.activity = activity;
  }

  /**
   * The debouncing base class drops rapid repeat taps before they get here.
   */
  @Override public void doClick(android.view.View view) {
    activity.showBirthDayView(view);
  }
}
