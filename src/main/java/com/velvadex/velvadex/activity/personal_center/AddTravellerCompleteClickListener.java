/*
 * Sends clicks on the complete button of the add-traveller screen to the activity's
 * completeInsert, with the clicked view.
 */
package com.velvadex.velvadex.activity.personal_center;

import butterknife.internal.DebouncingOnClickListener;

class AddTravellerCompleteClickListener extends DebouncingOnClickListener {
  final ATAddTravellerActivity$$ViewBinder binder;
  final ATAddTravellerActivity activity;

  AddTravellerCompleteClickListener(ATAddTravellerActivity$$ViewBinder binder,
      ATAddTravellerActivity activity) {
    this.binder = binder;
    this.activity = activity;
  }

  /**
   * The debouncing base class drops rapid repeat taps before this call.
   */
  @Override public void doClick(android.view.View view) {
    activity.completeInsert(view);
  }
}
