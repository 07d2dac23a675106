/*
 * Closes the order form activity on tap; as a plain OnClickListener, it applies no debouncing.
 */
package com.velvadex.velvadex.activity.hotel;

import android.view.View;

class OrderWriteFinishClickListener implements View.OnClickListener {
  final ATOrderWriteActivity activity;

  OrderWriteFinishClickListener(ATOrderWriteActivity activity) {
    this.activity = activity;
  }

  @Override public void onClick(View view) {
    activity.finish();
  }
}
