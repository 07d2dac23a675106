/*
 * Makes the tapped room the only selected one in ATHotelTourHDetailActivity's room list, stores it
 * as selectedRoom and redraws the adapter.
 */
package com.velvadex.velvadex.activity.hotel_tour;

import android.view.View;
import android.widget.AdapterView;

import com.velvadex.velvadex.model.hotel_tour.ATRoom;

class RoomSelectItemListener implements AdapterView.OnItemClickListener {
  final ATHotelTourHDetailActivity activity;

  RoomSelectItemListener(ATHotelTourHDetailActivity activity) {
    this.activity = activity;
  }

  @Override
  public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

    // For position 2 of four rooms the flags become false, false, true, false; a position outside
    // the list throws in the get call below.
    for (int index = 0; index < activity.roomList.size(); index++) {
      ((ATRoom) activity.roomList.get(index)).setIsSelect(index == position);
    }

    activity.selectedRoom = (ATRoom) activity.roomList.get(position);
    activity.roomAdapter.notifyDataSetChanged();
  }
}
