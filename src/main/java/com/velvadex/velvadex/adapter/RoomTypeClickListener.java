/*
 * Handles a click on a room type row for RoomListAdapter. Only when the clicked view's tag, which
 * must be an Integer, still equals the bound position does it report that position to the
 * adapter's placeOrderListener and log an analytics event.
 */
package com.velvadex.velvadex.adapter;

import android.view.View;

import com.velvadex.velvadex.util.AnalyticsTracker;

class RoomTypeClickListener implements View.OnClickListener {

    final RoomListAdapter adapter;
    final int position;

    RoomTypeClickListener(RoomListAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        if (((Integer) v.getTag()).intValue() == position) {
            if (adapter.placeOrderListener != null) {
                adapter.placeOrderListener.onRoomTypeSelected(position);

                AnalyticsTracker.getInstance().trackEvent("hotel_detail", "click", "hotel_detail_room_type_label");
            }
        }
    }

}
