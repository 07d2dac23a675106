/*
 * Debounced click handler, built with the view binder and the hotel list activity, that passes the
 * clicked view to showSelectDialog.
 */
package com.velvadex.velvadex.activity.flight_hotel;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class SelectDialogClickListener extends DebouncingOnClickListener {
	final ATFlightHotelHListActivity$$ViewBinder binder;
	final ATFlightHotelHListActivity activity;

	SelectDialogClickListener(ATFlightHotelHListActivity$$ViewBinder binder, ATFlightHotelHListActivity activity) {
		this.binder = binder;
		this.activity = activity;
	}

	/**
	 * Clicks suppressed by the debounce never reach doClick.
	 */
	@Override
	public void doClick(View view) {
		activity.showSelectDialog(view);
	}
}
