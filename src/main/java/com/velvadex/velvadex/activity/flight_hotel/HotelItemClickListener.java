/*
 * Marks the tapped hotel as the only selected one, stores it as the activity's selected hotel,
 * redraws the list and opens its detail.
 */
package com.velvadex.velvadex.activity.flight_hotel;

import android.view.View;
import android.widget.AdapterView;

class HotelItemClickListener implements AdapterView.OnItemClickListener {
	final ATFlightHotelHListActivity activity;

	HotelItemClickListener(ATFlightHotelHListActivity activity) {this.activity = activity;}

	@Override public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
		// Position i is used directly as the index into hotels.
		for (int j = 0; j < activity.hotels.size(); j++) {
			activity.hotels.get(j).setIsSelect(j == i);
		}
		activity.selectedHotel = activity.hotels.get(i);
		activity.hotelAdapter.notifyDataSetChanged();
		activity.openHotelDetail();
	}
}
