/*
 * Row click listener on the detail page: asks the presenter to open booking for the tour detail's
 * item at this position, then logs the order click.
 */
package com.velvadex.velvadex.activity.tour;

import android.view.View;

import com.velvadex.velvadex.util.AnalyticsTracker;

class OrderClickListener implements View.OnClickListener {
  final ATTourDetailActivity activity;
  final int position;
  
  OrderClickListener(ATTourDetailActivity activity, int position) { this.activity = activity;
    this.position = position; }
  
  @Override
  public void onClick(View view) {
    activity.presenter.openBookingActivity(activity.tourDetail, position);
    AnalyticsTracker.getInstance().trackEvent("attraction_detail", "click", "attraction_detail_order_label");
  }
}
