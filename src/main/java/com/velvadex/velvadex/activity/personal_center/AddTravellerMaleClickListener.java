/*
 * Passes clicks on the male option of the add-traveller screen to the activity's checkMale, which
 * takes no view argument.
 */
package com.velvadex.velvadex.activity.personal_center;

import butterknife.internal.DebouncingOnClickListener;

class AddTravellerMaleClickListener extends DebouncingOnClickListener {
  final ATAddTravellerActivity$$ViewBinder binder;
  final ATAddTravellerActivity activity;

  AddTravellerMaleClickListener(ATAddTravellerActivity$$ViewBinder binder,
      ATAddTravellerActivity activity) {
    this.binder = binder;
    this.activity = activity;
  }

  /**
   * Only clicks that pass the debouncing base class reach this line.
   */
  @Override public void doClick(android.view.View view) {
    activity.checkMale();
  }
}
