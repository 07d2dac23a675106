package com.velvadex.velvadex.activity.personal_center;

import butterknife.internal.DebouncingOnClickListener;

/**
 * Debounced click that opens the phone code screen. The clicked view is not forwarded.
 */
class AddTravellerPhoneCodeClickListener extends DebouncingOnClickListener {
  final ATAddTravellerActivity$$ViewBinder binder;
  final ATAddTravellerActivity activity;

  AddTravellerPhoneCodeClickListener(ATAddTravellerActivity$$ViewBinder binder,
      ATAddTravellerActivity activity) {
    this.binder = binder;
    this.activity = activity;
  }

  @Override public void doClick(android.view.View view) {
    activity.toPhoneCodeActivity();
  }
}
