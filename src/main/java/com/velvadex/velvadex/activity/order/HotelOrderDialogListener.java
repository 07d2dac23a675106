/*
 * Button callbacks for a two-button dialog on the hotel order detail screen. The first button only
 * dismisses the dialog. The second dismisses it and then asks the activity's presenter to cancel
 * the order, reaching the presenter through the activity's presenter field.
 */
package com.velvadex.velvadex.activity.order;

import android.content.DialogInterface;

import com.velvadex.velvadex.util.DialogButtonCallback;

class HotelOrderDialogListener implements DialogButtonCallback {
  final ATHotelOrderDetailActivity activity;

  HotelOrderDialogListener(ATHotelOrderDetailActivity activity) {
    this.activity = activity;
  }

  @Override public void onFirstButtonClick(DialogInterface dialog, int which) {
    dialog.dismiss();
  }

  @Override public void onSecondButtonClick(DialogInterface dialog, int which) {
    dialog.dismiss();
    activity.presenter.cancelOrder();
  }
}
