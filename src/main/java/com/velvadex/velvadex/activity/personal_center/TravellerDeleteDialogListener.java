/*
 * Handles the delete-confirmation dialog for the traveller at a fixed list position: the second
 * button deletes it and the first only dismisses.
 */
package com.velvadex.velvadex.activity.personal_center;

import android.content.DialogInterface;

import com.velvadex.velvadex.util.DialogButtonCallback;

class TravellerDeleteDialogListener implements DialogButtonCallback {
  final ATTravellerActivity activity;
  final int position;

  TravellerDeleteDialogListener(ATTravellerActivity activity, int position) {
    this.activity = activity;
    // The position is captured when the dialog is built, so it must still point to the same
    // traveller when a button is pressed.
    this.position = position;
  }

  @Override
  public void onFirstButtonClick(DialogInterface dialog, int type) {
    dialog.dismiss();
  }

  @Override
  public void onSecondButtonClick(DialogInterface dialog, int type) {
    activity.deleteTraveller(position);
    dialog.dismiss();
  }
}
