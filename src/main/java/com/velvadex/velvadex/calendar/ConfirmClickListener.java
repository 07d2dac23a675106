/*
 * Routes taps on the calendar confirm button to ATCalendarToolsActivity.confirm. ButterKnife's
 * DebouncingOnClickListener base drops taps that arrive in quick succession.
 */
package com.velvadex.velvadex.calendar;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class ConfirmClickListener extends DebouncingOnClickListener {
  final ATCalendarToolsActivity$$ViewBinder binder;
  final ATCalendarToolsActivity activity;

  ConfirmClickListener(ATCalendarToolsActivity$$ViewBinder binder,
      ATCalendarToolsActivity activity) {
    this.binder = binder;
    this.activity = activity;
  }

  @Override public void doClick(View view) {
    activity.confirm();
  }
}
