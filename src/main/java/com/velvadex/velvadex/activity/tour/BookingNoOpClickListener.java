/*
 * Routes a debounced click on the booking screen to doNothing on the activity. The clicked view is
 * passed through, and the Butter Knife base class filters rapid repeat taps.
 */
package com.velvadex.velvadex.activity.tour;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class BookingNoOpClickListener extends DebouncingOnClickListener {
	final ATTourBookingActivity$$ViewBinder binder;
	final ATTourBookingActivity activity;


	BookingNoOpClickListener(ATTourBookingActivity$$ViewBinder binder,
							 ATTourBookingActivity activity) {
		this.binder = binder;
		this.activity = activity;
	}

	@Override
	public void doClick(View view) {
		activity.doNothing(view);
	}
}
