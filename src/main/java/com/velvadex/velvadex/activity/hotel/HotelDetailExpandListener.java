/*
 * Logs an analytics event under the hotel detail category each time a room-type group in the
 * expandable list expands. The group position is not included in the event.
 */
package com.velvadex.velvadex.activity.hotel;

import android.widget.ExpandableListView;

import com.velvadex.velvadex.util.AnalyticsTracker;

class HotelDetailExpandListener implements ExpandableListView.OnGroupExpandListener {
    final com.velvadex.velvadex.activity.hotel.ATHotelDetailActivity activity;
    HotelDetailExpandListener(ATHotelDetailActivity activity) {
        this.activity = activity;

    }
    @Override public void onGroupExpand(int groupPosition) {
        AnalyticsTracker.getInstance().trackEvent("hotel_detail", "click", "hotel_detail_room_type_expand_label");

    }
}
