/*
 * Lowers the count read from childNumText by one, clamps it at zero and deselects the minus
 * control there. It then drops the last combo detail row if there is one and recomputes the total.
 * For example, "1" becomes 0, and "0" stays 0 but still removes a row.
 */
package com.velvadex.velvadex.activity.tour;

import android.view.View;
import android.widget.ImageView;

class DecrementCountClickListener implements View.OnClickListener {
  final ATTourBookingActivity activity;
  final ImageView imageViewMin;
  final ImageView stateImageViewMin;
  
  DecrementCountClickListener(ATTourBookingActivity activity, ImageView imageViewMin, ImageView stateImageViewMin) { this.activity = activity;
    this.imageViewMin = imageViewMin;
    this.stateImageViewMin = stateImageViewMin; }
  
  @Override
  public void onClick(View view) {
    imageViewMin.setSelected(true);
    stateImageViewMin.setSelected(true);
    activity.adultCount = Integer.parseInt(activity.childNumText.getText().toString());
    activity.adultCount -= 1;
    if (activity.adultCount <= 0) {
      activity.adultCount = 0;
      imageViewMin.setSelected(false);
    }
    activity.childNumText.setText(String.valueOf(activity.adultCount));
    if (activity.linearChildrenComboDetail.getChildCount() != 0) activity.linearChildrenComboDetail.removeViewAt(activity.linearChildrenComboDetail.getChildCount() - 1);
    activity.refreshTotalAmount();
  }
}
