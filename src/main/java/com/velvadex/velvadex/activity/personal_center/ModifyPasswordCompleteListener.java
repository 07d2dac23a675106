/*
 * Forwards a debounced click to buttonComleteClick on the modify-password activity, passing the
 * view. The activity and binder are held in final fields set by the constructor, and the base
 * class drops rapid repeat clicks.
 */
package com.velvadex.velvadex.activity.personal_center;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class ModifyPasswordCompleteListener extends DebouncingOnClickListener {
  final ATModifyPasswordActivity target;
  final ATModifyPasswordActivity$$ViewBinder viewBinder;

  ModifyPasswordCompleteListener(ATModifyPasswordActivity$$ViewBinder paramATModifyPasswordActivity$$ViewBinder, ATModifyPasswordActivity paramATModifyPasswordActivity) {
    this.viewBinder = paramATModifyPasswordActivity$$ViewBinder;
    this.target = paramATModifyPasswordActivity;
  }

  @Override
  public void doClick(View paramView) {
    this.target.buttonComleteClick(paramView);
  }
}
