/*
 * Routes a click on the nickname row to linearLayOutNickNamerClick on the personal data activity,
 * passing the clicked view. Butterknife's debouncing base drops any click that arrives before
 * clicking is re-enabled on the main thread.
 */
package com.velvadex.velvadex.activity.personal_center;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class NickNameClickListener extends DebouncingOnClickListener {
  final ATPersonnalDataActivity target;
  final ATPersonnalDataActivity$$ViewBinder viewBinder;

  NickNameClickListener(ATPersonnalDataActivity$$ViewBinder paramATPersonnalDataActivity$$ViewBinder, ATPersonnalDataActivity paramATPersonnalDataActivity) {
    this.viewBinder = paramATPersonnalDataActivity$$ViewBinder;
    this.target = paramATPersonnalDataActivity;
  }

  @Override
  public void doClick(View paramView) {
    this.target.linearLayOutNickNamerClick(paramView);
  }
}
