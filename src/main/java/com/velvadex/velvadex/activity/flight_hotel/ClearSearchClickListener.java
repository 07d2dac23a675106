/*
 * Resets the location filter by replacing every selected location with the single "all" string
 * entry and then redrawing the location list.
 */
package com.velvadex.velvadex.activity.flight_hotel;

import android.view.View;

import com.velvadex.velvadex.R;

class ClearSearchClickListener implements View.OnClickListener {
	final ATFlightHotelHListActivity activity;

	ClearSearchClickListener(ATFlightHotelHListActivity activity) {this.activity = activity;}

	@Override public void onClick(View v) {
		activity.locationAdapter.selectedItems.clear();
		activity.locationAdapter.selectedItems.add(activity.getString(R.string.at_string_all));
		activity.locationAdapter.notifyDataSetChanged();
	}
}
