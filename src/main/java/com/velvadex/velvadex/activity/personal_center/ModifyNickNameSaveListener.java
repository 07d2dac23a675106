/*
 * Forwards a debounced click to buttonSave on the modify-nickname activity, passing the clicked
 * view. The butterknife base class ignores repeat taps that arrive before clicks are re-enabled,
 * so one burst of taps triggers one save.
 */
package com.velvadex.velvadex.activity.personal_center;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class ModifyNickNameSaveListener extends DebouncingOnClickListener {
  final ATModifyNickNameActivity target;
  final ATModifyNickNameActivity$$ViewBinder viewBinder;

  ModifyNickNameSaveListener(ATModifyNickNameActivity$$ViewBinder paramATModifyNickNameActivity$$ViewBinder, ATModifyNickNameActivity paramATModifyNickNameActivity) {
    this.viewBinder = paramATModifyNickNameActivity$$ViewBinder;
    this.target = paramATModifyNickNameActivity;
  }

  @Override
  public void doClick(View paramView) {
    this.target.buttonSave(paramView);
  }
}
