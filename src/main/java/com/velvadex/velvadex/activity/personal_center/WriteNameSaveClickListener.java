/*
 * Sends clicks on the save button of the name screen to the activity's buttonSaveClick, passing
 * the clicked view.
 */
package com.velvadex.velvadex.activity.personal_center;

import butterknife.internal.DebouncingOnClickListener;

class WriteNameSaveClickListener extends DebouncingOnClickListener {
  final ATWriteNameActivity$$ViewBinder binder;
  final ATWriteNameActivity activity;

  WriteNameSaveClickListener(ATWriteNameActivity$$ViewBinder binder, ATWriteNameActivity activity) {
    this.binder = binder;
    this.activity = activity;
  }

  /**
   * Rapid repeat taps are filtered out by the debouncing base class.
   */
  @Override public void doClick(android.view.View view) {
    activity.buttonSaveClick(view);
  }
}
