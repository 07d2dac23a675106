/*
 * Debounced click handler that keeps the view binder and activity it was built with, and passes
 * the tapped view on to ATBindPhoneActivity.sendIdentfyCode.
 */
package com.velvadex.velvadex.activity.personal_center;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class BindPhoneSendCodeClickListener extends DebouncingOnClickListener {
  final ATBindPhoneActivity$$ViewBinder binder;
  final ATBindPhoneActivity activity;
  
  BindPhoneSendCodeClickListener(ATBindPhoneActivity$$ViewBinder binder, ATBindPhoneActivity activity)
  {
    this.binder = binder;
    this.activity = activity;
  }
  
  @Override
  public void doClick(View view)
  {
    activity.sendIdentfyCode(view);
  }
}
