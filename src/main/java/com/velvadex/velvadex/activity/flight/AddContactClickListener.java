/*
 * Forwards a click to addContactOnClick on the fill-in-order activity and passes along the clicked
 * view. The debouncing base class filters out repeated clicks that come too quickly.
 */
package com.velvadex.velvadex.activity.flight;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class AddContactClickListener extends DebouncingOnClickListener {
	final ATFillInOrderActivity$$ViewBinder viewBinder;
	final ATFillInOrderActivity target;

	AddContactClickListener(ATFillInOrderActivity$$ViewBinder viewBinder, ATFillInOrderActivity target) {
		this.viewBinder = viewBinder;
		this.target = target;
	}

	@Override
	public void doClick(View v) {
		target.addContactOnClick(v);
	}
}
