/*
 * Makes the tapped room the adapter's selection, by ID and by object, redraws the list, and asks
 * the hosting activity to recompute the total price.
 */
package com.velvadex.velvadex.adapter2;

import android.view.View;

import com.velvadex.velvadex.activity.flight_hotel.ATFlightHotelDetailActivity;
import com.velvadex.velvadex.activity.flight_hotel_tour.ATFHTDetailActivity;
import com.velvadex.velvadex.model.flight_hotel.ATFlightHotelRoom;
import com.velvadex.velvadex.throttle.ThrottledClickListener;

class RoomSelectClickListener extends ThrottledClickListener {
    final RoomSelectAdapter adapter;
    final ATFlightHotelRoom room;

    RoomSelectClickListener(RoomSelectAdapter adapter, ATFlightHotelRoom room) {
        this.adapter = adapter;
        this.room = room;
    }

    @Override
    public void onThrottledClick(View view) {
        adapter.selectedRoomId = room.getRoomID();
        adapter.selectedRoom = room;
        adapter.notifyDataSetChanged();

        // showExpand picks the host type: true needs an ATFHTDetailActivity context, false needs
        // an ATFlightHotelDetailActivity; a mismatch makes the cast throw ClassCastException.
        if (adapter.showExpand) {
            ((ATFHTDetailActivity) adapter.context).updateTotalPrice();
        } else {
            ((ATFlightHotelDetailActivity) adapter.context).updateTotalPrice();
        }
    }
}
