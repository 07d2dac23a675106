/*
 * Debounced click handler, built with the view binder and the hotel-detail activity, that passes
 * the clicked view to the activity's closeBack.
 */
package com.velvadex.velvadex.activity.flight_hotel;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class CloseBackClickListener extends DebouncingOnClickListener {
	final ATFlightHotelHDetailActivity$$ViewBinder binder;
	final ATFlightHotelHDetailActivity activity;

	CloseBackClickListener(ATFlightHotelHDetailActivity$$ViewBinder binder, ATFlightHotelHDetailActivity activity) {
		this.binder = binder;
		this.activity = activity;
	}

	/**
	 * Clicks suppressed by the debounce never reach doClick.
	 */
	@Override
	public void doClick(View view) {
		activity.closeBack(view);
	}
}
