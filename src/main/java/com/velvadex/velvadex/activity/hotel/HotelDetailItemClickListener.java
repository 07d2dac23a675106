/*
 * Opens a hotel's detail page from the hotel list. Each item tap first logs an analytics click,
 * then asks the presenter to open the entry at the tapped position, using the activity's intent
 * and its current hotel list.
 */
package com.velvadex.velvadex.activity.hotel;

import android.view.View;
import android.widget.AdapterView;

class HotelDetailItemClickListener implements AdapterView.OnItemClickListener {
  final com.velvadex.velvadex.activity.hotel.ATHotelListActivity activity;
  HotelDetailItemClickListener(ATHotelListActivity activity) {    this.activity = activity;

  }
  @Override public void onItemClick(AdapterView<?> adapterView, View view, int pos, long id) {
    com.velvadex.velvadex.util.AnalyticsTracker.getInstance().trackEvent("hotel_list", "click", "hotel_detail_label");
    activity.presenter.openHotelDetail(activity.intent, activity.hotelList, pos);
  }
}
