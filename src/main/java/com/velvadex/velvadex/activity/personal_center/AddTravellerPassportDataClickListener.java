/*
 * Routes clicks on the passport date control of the add-traveller screen to the activity's
 * showPassportDataView, passing the clicked view.
 */
package com.velvadex.velvadex.activity.personal_center;

import butterknife.internal.DebouncingOnClickListener;

class AddTravellerPassportDataClickListener extends DebouncingOnClickListener {
  final ATAddTravellerActivity$$ViewBinder binder;
  final ATAddTravellerActivity activity;

  AddTravellerPassportDataClickListener(ATAddTravellerActivity$$ViewBinder binder,
      ATAddTravellerActivity activity) {
    this.binder = binder;
    this.activity = activity;
  }

  /**
   * The debouncing base class drops rapid repeat taps before this call.
   */
  @Override public void doClick(android.view.View view) {
    activity.showPassportDataView(view);
  }
}
