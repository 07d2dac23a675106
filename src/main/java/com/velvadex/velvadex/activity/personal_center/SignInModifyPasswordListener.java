/*
 * Forwards a debounced click to toModifyPasswordActivity on the sign-in activity, passing the
 * clicked view. The base class drops any repeat tap that arrives before clicking is re-enabled, so
 * the handler runs once per burst.
 */
package com.velvadex.velvadex.activity.personal_center;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class SignInModifyPasswordListener extends DebouncingOnClickListener {
  final ATSignInActivity target;
  final ATSignInActivity$$ViewBinder viewBinder;

  SignInModifyPasswordListener(ATSignInActivity$$ViewBinder paramATSignInActivity$$ViewBinder, ATSignInActivity paramATSignInActivity) {
    this.viewBinder = paramATSignInActivity$$ViewBinder;
    this.target = paramATSignInActivity;
  }

  @Override
  public void doClick(View paramView) {
    this.target.toModifyPasswordActivity(paramView);
  }
}
