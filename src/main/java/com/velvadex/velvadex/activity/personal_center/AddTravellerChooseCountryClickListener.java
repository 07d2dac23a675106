/*
 * Forwards clicks on the choose-country control of the add-traveller screen to the activity's
 * toChooseCountry, passing the clicked view.
 */
package com.velvadex.velvadex.activity.personal_center;

import butterknife.internal.DebouncingOnClickListener;

class AddTravellerChooseCountryClickListener extends DebouncingOnClickListener {
  final ATAddTravellerActivity$$ViewBinder binder;
  final ATAddTravellerActivity activity;

  AddTravellerChooseCountryClickListener(ATAddTravellerActivity$$ViewBinder binder,
      ATAddTravellerActivity activity) {
    this.binder = binder;
    this.activity = activity;
  }

  /**
   * Rapid repeat taps are filtered out by the debouncing base class first.
   */
  @Override public void doClick(android.view.View view) {
    activity.toChooseCountry(view);
  }
}
