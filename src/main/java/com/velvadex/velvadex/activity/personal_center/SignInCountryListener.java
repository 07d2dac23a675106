/*
 * Forwards a debounced click to toCountryActivity on the sign-in activity, passing the clicked
 * view. Repeat taps that come before clicks are re-enabled are ignored, so the handler runs once
 * per burst.
 */
package com.velvadex.velvadex.activity.personal_center;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class SignInCountryListener extends DebouncingOnClickListener {
  final ATSignInActivity target;
  final ATSignInActivity$$ViewBinder viewBinder;

  SignInCountryListener(ATSignInActivity$$ViewBinder paramATSignInActivity$$ViewBinder, ATSignInActivity paramATSignInActivity) {
    this.viewBinder = paramATSignInActivity$$ViewBinder;
    this.target = paramATSignInActivity;
  }

  @Override
  public void doClick(View paramView) {
    this.target.toCountryActivity(paramView);
  }
}
