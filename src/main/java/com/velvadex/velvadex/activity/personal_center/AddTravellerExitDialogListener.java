/*
 * Handles the two buttons of the add-traveller exit dialog: the first dismisses it and closes the
 * activity, and the second only dismisses it.
 */
package com.velvadex.velvadex.activity.personal_center;

import android.content.DialogInterface;

import com.velvadex.velvadex.util.DialogButtonCallback;

class AddTravellerExitDialogListener implements DialogButtonCallback {
  final ATAddTravellerActivity activity;

  AddTravellerExitDialogListener(ATAddTravellerActivity activity) {
    this.activity = activity;
  }

  @Override
  public void onFirstButtonClick(DialogInterface dialog, int which) {
    // The dialog is dismissed before finish so that it does not outlive its activity's window.
    dialog.dismiss();
    activity.finish();
  }

  @Override
  public void onSecondButtonClick(DialogInterface dialog, int which) {
    dialog.dismiss();
  }
}
