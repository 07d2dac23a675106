/*
 * Debounced click handler that keeps the view binder and activity it was built with, and forwards
 * a tap to ATCountryActivity.finishThisPage without passing the view.
 */
package com.velvadex.velvadex.activity.personal_center;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class CountryFinishPageClickListener extends DebouncingOnClickListener {
  final ATCountryActivity$$ViewBinder binder;
  final ATCountryActivity activity;
  
  CountryFinishPageClickListener(ATCountryActivity$$ViewBinder binder, ATCountryActivity activity)
  {
    this.binder = binder;
    this.activity = activity;
  }
  
  @Override
  public void doClick(View view)
  {
    activity.finishThisPage();
  }
}
