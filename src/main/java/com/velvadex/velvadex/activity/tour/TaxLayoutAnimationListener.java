/*
 * When the tax panel's animation ends, empties the panel and hides it along with the gray overlay
 * (8 is View.GONE); start and repeat are ignored.
 */
package com.velvadex.velvadex.activity.tour;

import android.view.animation.Animation;

class TaxLayoutAnimationListener implements Animation.AnimationListener {
  final ATTourBookingActivity activity;
  
  TaxLayoutAnimationListener(ATTourBookingActivity activity) { this.activity = activity; }
  
  @Override
  public void onAnimationEnd(Animation animation) {
    activity.taxLinearLayout.removeAllViews();
    activity.grayFrameLayout.setVisibility(8);
    activity.taxLinearLayout.setVisibility(8);
  }
  
  @Override
  public void onAnimationRepeat(Animation animation) {}
  
  @Override
  public void onAnimationStart(Animation animation) {}
}
