/*
 * Flips the selected state of the given image on each click, leaving the booking activity
 * untouched.
 */
package com.velvadex.velvadex.activity.tour;

import android.view.View;
import android.widget.ImageView;

class ToggleSelectedClickListener implements View.OnClickListener {
  final ATTourBookingActivity activity;
  final ImageView imageView;
  
  ToggleSelectedClickListener(ATTourBookingActivity activity, ImageView imageView) { this.activity = activity;
    this.imageView = imageView; }
  
  @Override
  public void onClick(View view) { imageView.setSelected(!imageView.isSelected()); }
}
