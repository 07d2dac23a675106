/*
 * Forwards a debounced click to completeModifyPassword on the retrieve-password activity, passing
 * the clicked view. The activity and binder references are final and set only by the constructor,
 * and quick repeat taps are dropped by the base class.
 */
package com.velvadex.velvadex.activity.personal_center;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class CompleteModifyPasswordListener extends DebouncingOnClickListener {
  final ATRetrievePasswordActivity target;
  final ATRetrievePasswordActivity$$ViewBinder viewBinder;

  CompleteModifyPasswordListener(ATRetrievePasswordActivity$$ViewBinder paramATRetrievePasswordActivity$$ViewBinder, ATRetrievePasswordActivity paramATRetrievePasswordActivity) {
    this.viewBinder = paramATRetrievePasswordActivity$$ViewBinder;
    this.target = paramATRetrievePasswordActivity;
  }

  @Override
  public void doClick(View paramView) {
    this.target.completeModifyPassword(paramView);
  }
}
