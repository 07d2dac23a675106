/*
 * Forwards a debounced click to getSecurityCode on the sign-up activity, passing the clicked view.
 * A quick second tap before clicks are re-enabled is ignored, so one burst of taps gives one call.
 */
package com.velvadex.velvadex.activity.personal_center;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class SignUpSecurityCodeListener extends DebouncingOnClickListener {
  final ATSignUpActivity target;
  final ATSignUpActivity$$ViewBinder viewBinder;

  SignUpSecurityCodeListener(ATSignUpActivity$$ViewBinder paramATSignUpActivity$$ViewBinder, ATSignUpActivity paramATSignUpActivity) {
    this.viewBinder = paramATSignUpActivity$$ViewBinder;
    this.target = paramATSignUpActivity;
  }

  @Override
  public void doClick(View paramView) {
    this.target.getSecurityCode(paramView);
  }
}
