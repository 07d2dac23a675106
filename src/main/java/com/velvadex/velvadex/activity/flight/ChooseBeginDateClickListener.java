/*
 * Forwards a click to chooseBeginData on the airline-ticket activity and passes along the clicked
 * view. The debouncing base class drops a click that follows an earlier one too closely.
 */
package com.velvadex.velvadex.activity.flight;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class ChooseBeginDateClickListener extends DebouncingOnClickListener {
	final ATAirlineTicketActivity$$ViewBinder viewBinder;
	final ATAirlineTicketActivity target;

	ChooseBeginDateClickListener(ATAirlineTicketActivity$$ViewBinder viewBinder, ATAirlineTicketActivity target) {
		this.viewBinder = viewBinder;
		this.target = target;
	}

	@Override
	public void doClick(View v) {
		target.chooseBeginData(v);
	}
}
