/*
 * Routes a debounced click on the booking screen to toChooseCountry on the activity. The clicked
 * view is passed through, and rapid repeat taps are filtered by the Butter Knife base class.
 */
package com.velvadex.velvadex.activity.tour;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class BookingChooseCountryClickListener extends DebouncingOnClickListener {
	final ATTourBookingActivity$$ViewBinder binder;
	final ATTourBookingActivity activity;


	BookingChooseCountryClickListener(ATTourBookingActivity$$ViewBinder binder,
									  ATTourBookingActivity activity) {
		this.binder = binder;
		this.activity = activity;
	}

	@Override
	public void doClick(View view) {
		activity.toChooseCountry(view);
	}
}
