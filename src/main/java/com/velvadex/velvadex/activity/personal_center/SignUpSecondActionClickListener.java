/*
 * On a plain click, without the debouncing used by the bound listeners, switches the sign-up
 * screen into email sign-up mode.
 */
package com.velvadex.velvadex.activity.personal_center;

import android.view.View;

class SignUpSecondActionClickListener implements View.OnClickListener {
  final ATSignUpActivity activity;

  SignUpSecondActionClickListener(ATSignUpActivity activity) {
    this.activity = activity;
  }

  @Override
  public void onClick(View v) {
    activity.showEmailSignUpMode();
  }
}
