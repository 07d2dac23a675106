/*
 * Applies the choices made in the combo popup to the booking activity: each selected option
 * reveals its section if it is still hidden, and then the popup closes.
 */
package com.velvadex.velvadex.activity.tour;

import android.view.View;
import android.widget.ImageView;

import com.velvadex.velvadex.R;
import com.velvadex.velvadex.util.ListUtils;
import com.velvadex.velvadex.util.StringUtils;

class ComboToggleClickListener implements View.OnClickListener {
  final ATTourBookingActivity activity;
  final ImageView comboImageView;
  final ImageView imageView;
  
  ComboToggleClickListener(ATTourBookingActivity activity, ImageView imageView1, ImageView imageView2) { this.activity = activity;
    imageView = imageView1;
    comboImageView = imageView2; }
  
  @Override
  public void onClick(View view) {
    // 8 is View.GONE, so the child combo is added only once while its section is hidden.
    if ((imageView.isSelected()) && (activity.linearLayoutChildrenCombo.getVisibility() == 8)) activity.addChildComboView();
    // Adds and shows the adult price row; if prices were loaded, it sets the count to minPax and
    // recomputes the total.
    if ((comboImageView.isSelected()) && (activity.linearLayoutAdultPrice.getVisibility() == 8)) {
      activity.addAdultPriceRow();
      activity.linearLayoutAdultPrice.setVisibility(0);
      if ((activity.searchPrice != null) && (!ListUtils.isEmpty(activity.searchPrice.getPrices()))) {
        activity.adultPriceText.setText(StringUtils.concat(new String[] { activity.getString(R.string.adult_per), String.valueOf(activity.adultPrice) }));
        activity.textViewTicketNum.setText(String.valueOf(activity.minPax));
        activity.adultCount = activity.minPax;
        activity.refreshTotalAmount();
      }
    }
    // Both sections shown: restyle the "add combo" control
    if ((activity.linearLayoutAdultPrice.getVisibility() == 0) && (activity.linearLayoutChildrenCombo.getVisibility() == 0)) {
      activity.addComboText.setTextColor(activity.getResources().getColor(2131558424));
      activity.imageAddCombo.setImageDrawable(activity.getResources().getDrawable(R.drawable.tap_plus));
    }
    // Dismisses the popup on every click, even when nothing is selected.
    activity.popupWindow.dismissDialog();
  }
}
