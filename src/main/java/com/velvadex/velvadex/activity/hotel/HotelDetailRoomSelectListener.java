/*
 * Relays booking and room type events from the room list to the hotel detail activity.
 */
package com.velvadex.velvadex.activity.hotel;

import com.velvadex.velvadex.adapter.HotelRoomCallback;
import com.velvadex.velvadex.model.ATHotelDetailRoom;
import com.velvadex.velvadex.model.ATHotelOrder;

class HotelDetailRoomSelectListener implements HotelRoomCallback {
  final ATHotelDetailActivity activity;

  HotelDetailRoomSelectListener(ATHotelDetailActivity activity) {
    this.activity = activity;
  }

  /**
   * Order and room are set on the activity before startOrderWrite is called, so both are in place
   * when it runs.
   */
  @Override public void onRoomBooked(ATHotelDetailRoom room, ATHotelOrder order) {
    activity.hotelOrder = order;
    activity.selectedRoom = room;
    activity.startOrderWrite();
  }

  /**
   * Saves the new room type index, then asks the presenter to load rooms of that type for the
   * current hotel code, passing displayedRooms along.
   */
  @Override public void onRoomTypeSelected(int roomTypeIndex) {
    activity.roomTypeIndex = roomTypeIndex;
    activity.presenter.loadHotelRoomTypes(activity.hotelGenInfo.getHotelCode(), roomTypeIndex,
        activity.displayedRooms);
  }
}
