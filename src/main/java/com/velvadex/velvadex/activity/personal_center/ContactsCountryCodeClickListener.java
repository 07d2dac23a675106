/*
 * Debounced click handler that keeps the view binder and activity it was built with, and forwards
 * a tap to ATContactsActivity.toCountryCodeActivity without passing the view.
 */
package com.velvadex.velvadex.activity.personal_center;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class ContactsCountryCodeClickListener extends DebouncingOnClickListener {
  final ATContactsActivity$$ViewBinder binder;
  final ATContactsActivity activity;
  
  ContactsCountryCodeClickListener(ATContactsActivity$$ViewBinder binder, ATContactsActivity activity)
  {
    this.binder = binder;
    this.activity = activity;
  }
  
  @Override
  public void doClick(View view)
  {
    activity.toCountryCodeActivity();
  }
}
