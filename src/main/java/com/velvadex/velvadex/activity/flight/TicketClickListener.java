/*
 * Forwards a click to ticketOnClick on the fill-in-order activity and passes along the clicked
 * view. The debouncing base class drops a click that follows another too closely.
 */
package com.velvadex.velvadex.activity.flight;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class TicketClickListener extends DebouncingOnClickListener {
	final ATFillInOrderActivity$$ViewBinder viewBinder;
	final ATFillInOrderActivity target;

	TicketClickListener(ATFillInOrderActivity$$ViewBinder viewBinder, ATFillInOrderActivity target) {
		this.viewBinder = viewBinder;
		this.target = target;
	}

	@Override
	public void doClick(View v) {
		target.ticketOnClick(v);
	}
}
