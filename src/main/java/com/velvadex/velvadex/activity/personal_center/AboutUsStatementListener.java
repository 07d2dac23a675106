/*
 * Sends a debounced click to the about-us activity's gotoAsiaStatement method. The activity and
 * its view binder are stored in final fields that the constructor sets once, so the target never
 * changes after binding.
 */
package com.velvadex.velvadex.activity.personal_center;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class AboutUsStatementListener extends DebouncingOnClickListener {
  final ATAboutUsActivity target;
  final ATAboutUsActivity$$ViewBinder viewBinder;

  AboutUsStatementListener(ATAboutUsActivity$$ViewBinder paramATAboutUsActivity$$ViewBinder, ATAboutUsActivity paramATAboutUsActivity) {
    this.viewBinder = paramATAboutUsActivity$$ViewBinder;
    this.target = paramATAboutUsActivity;
  }

  @Override
  public void doClick(View paramView) {
    this.target.gotoAsiaStatement();
  }
}
