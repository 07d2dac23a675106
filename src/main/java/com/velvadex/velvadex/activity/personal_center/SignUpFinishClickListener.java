/*
 * Sends clicks on the back control of the sign-up screen to the activity's finish(View), passing
 * the clicked view.
 */
package com.velvadex.velvadex.activity.personal_center;

import butterknife.internal.DebouncingOnClickListener;

class SignUpFinishClickListener extends DebouncingOnClickListener {
  final ATSignUpActivity$$ViewBinder binder;
  final ATSignUpActivity activity;

  SignUpFinishClickListener(ATSignUpActivity$$ViewBinder binder, ATSignUpActivity activity) {
    this.binder = binder;
    this.activity = activity;
  }

  /**
   * Only clicks that pass the debouncing base class reach this line.
   */
  @Override public void doClick(android.view.View view) {
    activity.finish(view);
  }
}
