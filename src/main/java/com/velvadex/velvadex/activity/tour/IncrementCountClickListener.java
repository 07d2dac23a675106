/*
 * Raises the count read from childNumText by one, capped at maxAdult, and adds a combo detail row
 * and recomputes the total. With a cap of 3, "2" becomes 3, deselects plus and still adds a row,
 * while "3" stays 3 and returns early.
 */
package com.velvadex.velvadex.activity.tour;

import android.view.View;
import android.widget.ImageView;

class IncrementCountClickListener implements View.OnClickListener {
  final ATTourBookingActivity activity;
  final ImageView imageViewAdd;
  final ImageView stateImageViewAdd;
  
  IncrementCountClickListener(ATTourBookingActivity activity, ImageView imageViewAdd, ImageView stateImageViewAdd) { this.activity = activity;
    this.imageViewAdd = imageViewAdd;
    this.stateImageViewAdd = stateImageViewAdd; }
  
  @Override
  public void onClick(View view) {
    imageViewAdd.setSelected(true);
    stateImageViewAdd.setSelected(true);
    activity.adultCount = Integer.parseInt(activity.childNumText.getText().toString());
    activity.adultCount += 1;
    // -1 means there is no upper limit
    if ((activity.maxAdult != -1) && (activity.adultCount >= activity.maxAdult)) {
      imageViewAdd.setSelected(false);
      // Past the cap only the text is reset; reaching it exactly still adds the row.
      boolean pastCap = activity.adultCount > activity.maxAdult;
      activity.adultCount = activity.maxAdult;
      if (pastCap) {
        activity.childNumText.setText(String.valueOf(activity.adultCount));
        return;
      }
    }
    activity.childNumText.setText(String.valueOf(activity.adultCount));
    activity.addChildComboDetail();
    activity.refreshTotalAmount();
  }
}
