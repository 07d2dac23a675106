/*
 * Debounced click handler that keeps the view binder and activity it was built with, and forwards
 * a tap to ATAboutUsActivity.checkupdate without passing the tapped view.
 */
package com.velvadex.velvadex.activity.personal_center;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class AboutUsCheckUpdateClickListener extends DebouncingOnClickListener {
  final ATAboutUsActivity$$ViewBinder binder;
  final ATAboutUsActivity activity;
  
  AboutUsCheckUpdateClickListener(ATAboutUsActivity$$ViewBinder binder, ATAboutUsActivity activity)
  {
    this.binder = binder;
    this.activity = activity;
  }
  
  @Override
  public void doClick(View view)
  {
    activity.checkupdate();
  }
}
