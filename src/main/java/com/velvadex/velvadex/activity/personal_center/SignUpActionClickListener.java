/*
 * On a plain, non-debounced click, switches the sign-up screen into phone sign-up mode.
 */
package com.velvadex.velvadex.activity.personal_center;

import android.view.View;

class SignUpActionClickListener implements View.OnClickListener {
  final ATSignUpActivity activity;

  SignUpActionClickListener(ATSignUpActivity activity) {
    this.activity = activity;
  }

  @Override
  public void onClick(View v) {
    activity.showPhoneSignUpMode();
  }
}
