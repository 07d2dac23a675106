/*
 * Sends clicks on the date field of the add-traveller screen to the activity's showDataView, which
 * takes no view argument.
 */
package com.velvadex.velvadex.activity.personal_center;

import butterknife.internal.DebouncingOnClickListener;

class AddTravellerDataViewClickListener extends DebouncingOnClickListener {
  final ATAddTravellerActivity$$ViewBinder binder;
  final ATAddTravellerActivity activity;

  AddTravellerDataViewClickListener(ATAddTravellerActivity$$ViewBinder binder,
      ATAddTravellerActivity activity) {
    this.binder = binder;
    this.activity = activity;
  }

  /**
   * Rapid repeat taps are dropped by the debouncing base class first.
   */
  @Override public void doClick(android.view.View view) {
    activity.showDataView();
  }
}
