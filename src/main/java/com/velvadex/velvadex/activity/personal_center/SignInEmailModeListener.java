/*
 * Switches the sign-in screen to phone entry. It shows the phone icon, phone field, country
 * selector, the link to switch to email and the divider, and hides the email icon, email field and
 * the link to switch to phone. It clears the email and password text and sets phoneSignIn to true.
 */
package com.velvadex.velvadex.activity.personal_center;

import android.view.View;

class SignInEmailModeListener implements View.OnClickListener {
  final ATSignInActivity activity;

  SignInEmailModeListener(ATSignInActivity paramATSignInActivity) {
    this.activity = paramATSignInActivity;
  }

  @Override
  public void onClick(View paramView) {
    this.activity.phoneImageView.setVisibility(View.VISIBLE);
    this.activity.phoneEditText.setVisibility(View.VISIBLE);
    this.activity.countryTextView.setVisibility(View.VISIBLE);
    this.activity.changeEmailTextView.setVisibility(View.VISIBLE);
    this.activity.iv_line_view.setVisibility(View.VISIBLE);
    this.activity.emailImageView.setVisibility(View.INVISIBLE);
    this.activity.emailEditText.setVisibility(View.INVISIBLE);
    this.activity.changePhoneTextView.setVisibility(View.INVISIBLE);
    // Both fields are emptied so that text typed before the switch does not carry over into the
    // phone mode.
    this.activity.emailEditText.setText("");
    this.activity.passwordEditText.setText("");
    this.activity.phoneSignIn = true;
  }
}
