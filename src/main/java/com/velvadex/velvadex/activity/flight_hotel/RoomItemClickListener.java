/*
 * Marks the tapped room as the only selected one, records it as the chosen room, redraws the room
 * list and then returns the chosen hotel.
 */
package com.velvadex.velvadex.activity.flight_hotel;

import android.view.View;
import android.widget.AdapterView;

class RoomItemClickListener implements AdapterView.OnItemClickListener {
	final ATFlightHotelHDetailActivity activity;

	RoomItemClickListener(ATFlightHotelHDetailActivity activity) {this.activity = activity;}

	@Override public void onItemClick(AdapterView<?> adapterView, View view, int position, long l) {
		// position indexes rooms directly.
		for (int i = 0; i < activity.rooms.size(); i++) {
			activity.rooms.get(i).setIsSelect(i == position);
		}
		activity.chosenRoom = activity.rooms.get(position);
		activity.roomAdapter.notifyDataSetChanged();
		activity.returnChosenHotel();
	}
}
