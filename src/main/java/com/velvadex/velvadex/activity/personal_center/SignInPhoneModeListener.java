/*
 * Switches the sign-in screen to email entry. It hides the phone icon, phone field, country
 * selector and the link to switch to email, removes the divider, and shows the email icon, email
 * field and the link to switch to phone. It clears the phone and password text and sets
 * phoneSignIn to false.
 */
package com.velvadex.velvadex.activity.personal_center;

import android.view.View;

class SignInPhoneModeListener implements View.OnClickListener {
  final ATSignInActivity activity;

  SignInPhoneModeListener(ATSignInActivity paramATSignInActivity) {
    this.activity = paramATSignInActivity;
  }

  @Override
  public void onClick(View paramView) {
    this.activity.phoneImageView.setVisibility(View.INVISIBLE);
    this.activity.phoneEditText.setVisibility(View.INVISIBLE);
    this.activity.countryTextView.setVisibility(View.INVISIBLE);
    this.activity.changeEmailTextView.setVisibility(View.INVISIBLE);
    this.activity.phoneEditText.setText("");
    this.activity.passwordEditText.setText("");
    // The divider uses GONE, so it also gives up its layout space, while the other hidden views
    // use INVISIBLE and keep theirs.
    this.activity.iv_line_view.setVisibility(View.GONE);
    this.activity.emailImageView.setVisibility(View.VISIBLE);
    this.activity.emailEditText.setVisibility(View.VISIBLE);
    this.activity.changePhoneTextView.setVisibility(View.VISIBLE);
    this.activity.phoneSignIn = false;
  }
}
