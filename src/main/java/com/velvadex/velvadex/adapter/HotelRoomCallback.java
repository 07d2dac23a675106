/*
 * Receives room list events: a room type chosen by its position, or a room booked together with
 * its order.
 */
package com.velvadex.velvadex.adapter;

import com.velvadex.velvadex.model.ATHotelDetailRoom;
import com.velvadex.velvadex.model.ATHotelOrder;

public interface HotelRoomCallback {
	public void onRoomTypeSelected(int position);

	public void onRoomBooked(ATHotelDetailRoom detailRoom, ATHotelOrder hotelOrder);
}
