/*
 * Closes the location popup on the hotel list screen, leaving the location selection and hotel
 * results as they are.
 */
package com.velvadex.velvadex.activity.flight_hotel;

import android.view.View;

class DismissClickListener implements View.OnClickListener {
	final ATFlightHotelHListActivity activity;

	DismissClickListener(ATFlightHotelHListActivity activity) {this.activity = activity;}

	@Override public void onClick(View v) {
		activity.locationPopup.dismissDialog();
	}
}
