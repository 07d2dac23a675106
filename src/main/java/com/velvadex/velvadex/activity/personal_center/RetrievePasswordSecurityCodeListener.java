/*
 * Forwards a debounced click to getSecurityCode on the retrieve-password activity, passing the
 * clicked view. Because of the butterknife base class, a quick second tap before clicks are
 * re-enabled does not trigger a second code request.
 */
package com.velvadex.velvadex.activity.personal_center;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class RetrievePasswordSecurityCodeListener extends DebouncingOnClickListener {
  final ATRetrievePasswordActivity target;
  final ATRetrievePasswordActivity$$ViewBinder viewBinder;

  RetrievePasswordSecurityCodeListener(ATRetrievePasswordActivity$$ViewBinder paramATRetrievePasswordActivity$$ViewBinder, ATRetrievePasswordActivity paramATRetrievePasswordActivity) {
    this.viewBinder = paramATRetrievePasswordActivity$$ViewBinder;
    this.target = paramATRetrievePasswordActivity;
  }

  @Override
  public void doClick(View paramView) {
    this.target.getSecurityCode(paramView);
  }
}
