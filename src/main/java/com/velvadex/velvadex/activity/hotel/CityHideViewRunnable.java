/*
 * Hides the activity's popup letter view when run; the null check lets it run before that view
 * exists without failing.
 */
package com.velvadex.velvadex.activity.hotel;

import android.view.View;

class CityHideViewRunnable implements Runnable {
  final ATBaseCityActivity activity;

  CityHideViewRunnable(ATBaseCityActivity activity) {
    this.activity = activity;
  }

  @Override public void run() {
    if (activity.popupTextView != null) {
      activity.popupTextView.setVisibility(View.GONE);
    }
  }
}
