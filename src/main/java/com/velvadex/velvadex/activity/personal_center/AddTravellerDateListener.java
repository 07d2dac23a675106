/*
 * Shows the date picked in a date picker in the text view given at construction, formatted by
 * DateUtils.formatDate.
 */
package com.velvadex.velvadex.activity.personal_center;

import android.widget.TextView;

import com.velvadex.velvadex.util.DateCallback;
import com.velvadex.velvadex.util.DateUtils;

import java.util.Date;

class AddTravellerDateListener implements DateCallback {
  final ATAddTravellerActivity activity;
  final TextView dateView;

  AddTravellerDateListener(ATAddTravellerActivity activity, TextView dateView) {
    this.activity = activity;
    this.dateView = dateView;
  }

  @Override
  public void onDateSelected(Date date) {
    // A null date becomes an empty string, so the field is cleared and the formatter never
    // receives null.
    String timeString = date == null ? "" : DateUtils.formatDate((Object) date);
    dateView.setText(timeString);
  }
}
