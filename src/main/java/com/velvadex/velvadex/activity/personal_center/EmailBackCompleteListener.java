/*
 * Forwards a debounced click to the email-back activity's complete method, passing the clicked
 * view. Because of the debouncing superclass, a repeated tap before clicks are re-enabled does not
 * call complete a second time.
 */
package com.velvadex.velvadex.activity.personal_center;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class EmailBackCompleteListener extends DebouncingOnClickListener {
  final ATEmailBackActivity target;
  final ATEmailBackActivity$$ViewBinder viewBinder;

  EmailBackCompleteListener(ATEmailBackActivity$$ViewBinder paramATEmailBackActivity$$ViewBinder, ATEmailBackActivity paramATEmailBackActivity) {
    this.viewBinder = paramATEmailBackActivity$$ViewBinder;
    this.target = paramATEmailBackActivity;
  }

  @Override
  public void doClick(View paramView) {
    this.target.complete(paramView);
  }
}
