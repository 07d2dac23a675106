/*
 * Passes clicks on the introduction entry of the add-traveller screen to the activity's
 * introductionsClick, passing the clicked view.
 */
package com.velvadex.velvadex.activity.personal_center;

import butterknife.internal.DebouncingOnClickListener;

class AddTravellerIntroductionClickListener extends DebouncingOnClickListener {
  final ATAddTravellerActivity$$ViewBinder binder;
  final ATAddTravellerActivity activity;

  AddTravellerIntroductionClickListener(ATAddTravellerActivity$$ViewBinder binder,
      ATAddTravellerActivity activity) {
    this.binder = binder;
    this.activity = activity;
  }

  /**
   * Rapid repeat taps are dropped by the debouncing base class first.
   */
  @Override public void doClick(android.view.View view) {
    activity.introductionsClick(view);
  }
}
