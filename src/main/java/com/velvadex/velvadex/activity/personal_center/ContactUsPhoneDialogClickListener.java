/*
 * Debounced click handler that keeps the view binder and activity it was built with, and forwards
 * a tap to ATContactUsActivity.showPhoneDialog without passing the view.
 */
package com.velvadex.velvadex.activity.personal_center;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class ContactUsPhoneDialogClickListener extends DebouncingOnClickListener {
  final ATContactUsActivity$$ViewBinder binder;
  final ATContactUsActivity activity;
  
  ContactUsPhoneDialogClickListener(ATContactUsActivity$$ViewBinder binder, ATContactUsActivity activity)
  {
    this.binder = binder;
    this.activity = activity;
  }
  
  @Override
  public void doClick(View view)
  {
    activity.showPhoneDialog();
  }
}
