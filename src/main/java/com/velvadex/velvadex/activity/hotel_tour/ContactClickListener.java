/*
 * Records the tapped contact row, logs an analytics event, then calls requestTraveller(1) on the
 * order activity.
 */
package com.velvadex.velvadex.activity.hotel_tour;

import android.view.View;

import com.velvadex.velvadex.util.AnalyticsTracker;

class ContactClickListener implements View.OnClickListener {
  final ATHotelTourOrderWriteActivity activity;

  ContactClickListener(ATHotelTourOrderWriteActivity activity) {
    this.activity = activity;
  }

  @Override
  public void onClick(View v) {
    // The view's tag must be a ContactViewHolder; any other tag type throws ClassCastException.
    activity.contactHolder = (ContactViewHolder) v.getTag();
    AnalyticsTracker.getInstance()
        .trackEvent("hotel_tour_order", "click", "hotel_tour_order_contact_label");

    activity.requestTraveller(1);
  }
}
