/*
 * Toggles the room list through the adapter's collapseMode. Leaving a nonzero mode sets it to 0,
 * sorts the rooms by price, moves the selected room to the front and keeps the first two rooms as
 * collapsedRooms. From mode 0 it switches to 1, and either way the list redraws.
 */
package com.velvadex.velvadex.adapter2;

import android.view.View;

import com.velvadex.velvadex.model.flight_hotel.ATFlightHotelRoom;
import com.velvadex.velvadex.throttle.ThrottledClickListener;

import java.util.ArrayList;
import java.util.Collections;

class RoomSortClickListener extends ThrottledClickListener {
    final RoomSelectAdapter adapter;

    RoomSortClickListener(RoomSelectAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public void onThrottledClick(View view) {
        if (adapter.collapseMode != 0) {
            adapter.collapseMode = 0;
            Collections.sort(adapter.rooms, new RoomPriceComparator(this));
            for (ATFlightHotelRoom room : adapter.rooms) {
                if (room.getRoomID() == adapter.selectedRoomId) {
                    adapter.selectedRoom = room;
                    adapter.rooms.remove(room);
                    adapter.rooms.add(0, adapter.selectedRoom);
                    // Breaking right after the remove and insert ends the for-each before its
                    // iterator can throw ConcurrentModificationException.
                    break;
                }
            }
            adapter.collapsedRooms = new ArrayList<>();
            // Needs at least two rooms, or subList throws. For example, prices 300 (selected), 100
            // and 200 become 300, 100, 200, keeping 300 and 100.
            adapter.collapsedRooms.addAll(adapter.rooms.subList(0, 2));
        } else {
            adapter.collapseMode = 1;
        }
        adapter.notifyDataSetChanged();
    }
}
