/*
 * Finishes hiding the calendar confirm button: when the slide-out animation ends, it sets the
 * button GONE, so the view stays in place until the animation has played.
 */
package com.velvadex.velvadex.calendar;

import android.view.View;
import android.view.animation.Animation;

class ConfirmAnimationListener implements Animation.AnimationListener {
  final ATCalendarToolsActivity activity;

  ConfirmAnimationListener(ATCalendarToolsActivity activity) {
    this.activity = activity;
  }

  @Override public void onAnimationStart(Animation animation) { }

  @Override public void onAnimationRepeat(Animation animation) { }

  @Override public void onAnimationEnd(Animation animation) {
    activity.confirm.setVisibility(View.GONE);
  }
}
