/*
 * Closes the star-rating popup on the hotel list without applying the selection; only the dialog
 * is dismissed.
 */
package com.velvadex.velvadex.activity.flight_hotel;

import android.view.View;

class DialogDismissClickListener implements View.OnClickListener {
	final ATFlightHotelHListActivity activity;

	DialogDismissClickListener(ATFlightHotelHListActivity activity) {this.activity = activity;}

	@Override public void onClick(View v) {
		activity.starRatingPopup.dismissDialog();
	}
}
