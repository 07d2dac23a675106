/*
 * Passes clicks on the female option of the add-traveller screen to the activity's checkFemale,
 * which takes no view argument.
 */
package com.velvadex.velvadex.activity.personal_center;

import butterknife.internal.DebouncingOnClickListener;

class AddTravellerFemaleClickListener extends DebouncingOnClickListener {
  final ATAddTravellerActivity$$ViewBinder binder;
  final ATAddTravellerActivity activity;

  AddTravellerFemaleClickListener(ATAddTravellerActivity$$ViewBinder binder,
      ATAddTravellerActivity activity) {
    this.binder = binder;
    this.activity = activity;
  }

  /**
   * The debouncing base class filters out rapid repeat taps before this call.
   */
  @Override public void doClick(android.view.View view) {
    activity.checkFemale();
  }
}
