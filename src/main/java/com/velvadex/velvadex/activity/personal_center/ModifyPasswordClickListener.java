/*
 * Routes a click on the modify-password row to linearLayOutModifyPasswordrClick on the personal
 * data activity, passing the clicked view. Taps that come before the debouncing base re-enables
 * clicks are ignored, so the handler runs once per burst.
 */
package com.velvadex.velvadex.activity.personal_center;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class ModifyPasswordClickListener extends DebouncingOnClickListener {
  final ATPersonnalDataActivity target;
  final ATPersonnalDataActivity$$ViewBinder viewBinder;

  ModifyPasswordClickListener(ATPersonnalDataActivity$$ViewBinder paramATPersonnalDataActivity$$ViewBinder, ATPersonnalDataActivity paramATPersonnalDataActivity) {
    this.viewBinder = paramATPersonnalDataActivity$$ViewBinder;
    this.target = paramATPersonnalDataActivity;
  }

  @Override
  public void doClick(View paramView) {
    this.target.linearLayOutModifyPasswordrClick(paramView);
  }
}
