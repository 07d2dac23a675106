/*
 * Routes a debounced click on the booking screen to toSelectHotel on the activity. The view is
 * passed along, and the Butter Knife base class suppresses repeat taps that arrive too quickly.
 */
package com.velvadex.velvadex.activity.tour;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class BookingSelectHotelClickListener extends DebouncingOnClickListener {
	final ATTourBookingActivity$$ViewBinder binder;
	final ATTourBookingActivity activity;


	BookingSelectHotelClickListener(ATTourBookingActivity$$ViewBinder binder,
									ATTourBookingActivity activity) {
		this.binder = binder;
		this.activity = activity;
	}

	@Override
	public void doClick(View view) {
		activity.toSelectHotel(view);
	}
}
