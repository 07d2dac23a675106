/*
 * Records the chosen room on the adapter's shared order when a room's order button is tapped, then
 * passes the room and the order to the adapter's callback. The order is filled even when no
 * callback is set, but the analytics event fires only when there is one.
 */
package com.velvadex.velvadex.adapter;

import android.view.View;

import com.velvadex.velvadex.model.ATHotelDetailRoom;
import com.velvadex.velvadex.util.AnalyticsTracker;

class PlaceOrderClickListener implements View.OnClickListener {
    final RoomListAdapter owner;
    final int groupIndex;
    final int childIndex;
    final ATHotelDetailRoom room;

    PlaceOrderClickListener(RoomListAdapter owner, int groupIndex, int childIndex, ATHotelDetailRoom room) {
        this.owner = owner;
        this.groupIndex = groupIndex;
        this.childIndex = childIndex;
        this.room = room;
    }

    @Override
    public void onClick(View view) {
           // Names and codes are read again through the stored indices at click time, while room
           // was captured when the row was bound; every click overwrites the same order object.
           owner.order.setRoomTypeName(owner.roomTypes.get(groupIndex).getRoomTypeName());
            owner.order.setRoomTypeCode(owner.roomTypes.get(groupIndex).getRoomTypeCode());
            String roomName = owner.roomTypes.get(groupIndex).getRoomList().get(childIndex).getRoomName();
            owner.order.setRoomCode(owner.roomTypes.get(groupIndex).getRoomList()
                    .get(childIndex).getRoomCode());
            owner.order.setHotelCode(owner.hotelCode);
            owner.order.setRoomName(roomName);

            if (owner.placeOrderListener != null) {
                owner.placeOrderListener.onRoomBooked(room, owner.order);
                AnalyticsTracker.getInstance().trackEvent(
                        "hotel_detail", "click", "hotel_detail_place_order_label");
            }

    }
}
