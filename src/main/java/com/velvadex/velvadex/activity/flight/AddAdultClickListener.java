/*
 * Forwards a click to addAdult on the airline-ticket activity and passes along the clicked view.
 * The debouncing base class drops any click that arrives while an earlier one is still being
 * debounced.
 */
package com.velvadex.velvadex.activity.flight;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class AddAdultClickListener extends DebouncingOnClickListener {
	final ATAirlineTicketActivity$$ViewBinder viewBinder;
	final ATAirlineTicketActivity target;

	AddAdultClickListener(ATAirlineTicketActivity$$ViewBinder viewBinder, ATAirlineTicketActivity target) {
		this.viewBinder = viewBinder;
		this.target = target;
	}

	@Override
	public void doClick(View v) {
		target.addAdult(v);
	}
}
