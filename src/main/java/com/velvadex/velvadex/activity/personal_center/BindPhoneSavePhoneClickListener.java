/*
 * Debounced click handler that keeps the view binder and activity it was built with, and passes
 * the tapped view on to ATBindPhoneActivity.savePhoneNum.
 */
package com.velvadex.velvadex.activity.personal_center;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class BindPhoneSavePhoneClickListener extends DebouncingOnClickListener {
  final ATBindPhoneActivity$$ViewBinder binder;
  final ATBindPhoneActivity activity;
  
  BindPhoneSavePhoneClickListener(ATBindPhoneActivity$$ViewBinder binder, ATBindPhoneActivity activity)
  {
    this.binder = binder;
    this.activity = activity;
  }
  
  @Override
  public void doClick(View view)
  {
    activity.savePhoneNum(view);
  }
}
