/*
 * Resets the hotel list's filter selection: in the flight-hotel flow it resets the star-rating
 * adapter, otherwise it restores the generic filter list to the single "all" entry and redraws it.
 */
package com.velvadex.velvadex.activity.flight_hotel;

import android.view.View;

import com.velvadex.velvadex.R;

class ClearFilterClickListener implements View.OnClickListener {
	final ATFlightHotelHListActivity activity;

	ClearFilterClickListener(ATFlightHotelHListActivity activity) {this.activity = activity;}

	@Override public void onClick(View v) {
		if (activity.fromFlightHotel) {
			activity.starRatingAdapter.resetSelection();
		} else {
			activity.filterAdapter.selectedItems.clear();
			activity.filterAdapter.selectedItems.add(activity.getString(R.string.at_string_all));
			activity.filterAdapter.notifyDataSetChanged();
		}
	}
}
