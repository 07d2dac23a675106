/*
 * Sends clicks on the sign-up button to the activity's SignUpUser, passing along the clicked view.
 */
package com.velvadex.velvadex.activity.personal_center;

import butterknife.internal.DebouncingOnClickListener;

class SignUpUserClickListener extends DebouncingOnClickListener {
  final ATSignUpActivity$$ViewBinder binder;
  final ATSignUpActivity activity;

  SignUpUserClickListener(ATSignUpActivity$$ViewBinder binder, ATSignUpActivity activity) {
    this.binder = binder;
    this.activity = activity;
  }

  /**
   * Rapid repeat taps are dropped by the debouncing base class first.
   */
  @Override public void doClick(android.view.View view) {
    activity.SignUpUser(view);
  }
}
