/*
 * Debounced click handler, built with the view binder and the hotel list activity, that hands the
 * clicked view to showLocationDialog.
 */
package com.velvadex.velvadex.activity.flight_hotel;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class LocationDialogClickListener extends DebouncingOnClickListener {
	final ATFlightHotelHListActivity$$ViewBinder binder;
	final ATFlightHotelHListActivity activity;

	LocationDialogClickListener(ATFlightHotelHListActivity$$ViewBinder binder, ATFlightHotelHListActivity activity) {
		this.binder = binder;
		this.activity = activity;
	}

	/**
	 * Clicks suppressed by the debounce never reach doClick.
	 */
	@Override
	public void doClick(View view) {
		activity.showLocationDialog(view);
	}
}
