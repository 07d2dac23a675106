/*
 * Forwards clicks on the confirm control of the traveller screen to the activity's
 * sendDataToTopPage, passing the clicked view.
 */
package com.velvadex.velvadex.activity.personal_center;

import butterknife.internal.DebouncingOnClickListener;

class TravellerSendToTopClickListener extends DebouncingOnClickListener {
  final ATTravellerActivity$$ViewBinder binder;
  final ATTravellerActivity activity;

  TravellerSendToTopClickListener(ATTravellerActivity$$ViewBinder binder,
      ATTravellerActivity activity) {
    this.binder = binder;
    this.activity = activity;
  }

  /**
   * Only clicks that pass the debouncing base class reach this line.
   */
  @Override public void doClick(android.view.View view) {
    activity.sendDataToTopPage(view);
  }
}
