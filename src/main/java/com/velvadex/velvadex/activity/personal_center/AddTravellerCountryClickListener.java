/*
 * Sends clicks on the country control of the add-traveller screen to the activity's chooseCountry,
 * passing the clicked view.
 */
package com.velvadex.velvadex.activity.personal_center;

import butterknife.internal.DebouncingOnClickListener;

class AddTravellerCountryClickListener extends DebouncingOnClickListener {
  final ATAddTravellerActivity$$ViewBinder binder;
  final ATAddTravellerActivity activity;

  AddTravellerCountryClickListener(ATAddTravellerActivity$$ViewBinder binder,
      ATAddTravellerActivity activity) {
    this.binder = binder;
    this.activity = activity;
  }

  /**
   * Only clicks that pass the debouncing base class reach this line.
   */
  @Override public void doClick(android.view.View view) {
    activity.chooseCountry(view);
  }
}
