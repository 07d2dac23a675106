/*
 * Sends clicks on the save button of the email screen to the activity's saveEmail, passing the
 * clicked view.
 */
package com.velvadex.velvadex.activity.personal_center;

import butterknife.internal.DebouncingOnClickListener;

class WriteEmailSaveClickListener extends DebouncingOnClickListener {
  final ATWriteEmailActivity$$ViewBinder binder;
  final ATWriteEmailActivity activity;

  WriteEmailSaveClickListener(ATWriteEmailActivity$$ViewBinder binder,
      ATWriteEmailActivity activity) {
    this.binder = binder;
    this.activity = activity;
  }

  /**
   * The debouncing base class drops rapid repeat taps before this call.
   */
  @Override public void doClick(android.view.View view) {
    activity.saveEmail(view);
  }
}
