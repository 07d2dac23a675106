/*
 * Applies the chosen locations when the location popup's close control is clicked, by delegating
 * to the activity's onLocationConfirmed.
 */
package com.velvadex.velvadex.activity.flight_hotel;

import android.view.View;

class FilterCloseClickListener implements View.OnClickListener {
	final ATFlightHotelHListActivity activity;

	FilterCloseClickListener(ATFlightHotelHListActivity activity) {this.activity = activity;}

	@Override public void onClick(View v) {
		activity.onLocationConfirmed();
	}
}
