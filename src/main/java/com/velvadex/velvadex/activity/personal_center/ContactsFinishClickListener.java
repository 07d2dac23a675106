/*
 * Debounced click handler that keeps the view binder and activity it was built with, and passes
 * the tapped view on to ATContactsActivity.finish, the overload that takes a view.
 */
package com.velvadex.velvadex.activity.personal_center;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class ContactsFinishClickListener extends DebouncingOnClickListener {
  final ATContactsActivity$$ViewBinder binder;
  final ATContactsActivity activity;
  
  ContactsFinishClickListener(ATContactsActivity$$ViewBinder binder, ATContactsActivity activity)
  {
    this.binder = binder;
    this.activity = activity;
  }
  
  @Override
  public void doClick(View view)
  {
    activity.finish(view);
  }
}
