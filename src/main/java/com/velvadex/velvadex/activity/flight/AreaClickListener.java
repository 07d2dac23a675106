/*
 * Forwards a click to areaOnClick on the fill-in-order activity and passes along the clicked view.
 * Clicks that come too soon after the previous one are dropped by the debouncing base.
 */
package com.velvadex.velvadex.activity.flight;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class AreaClickListener extends DebouncingOnClickListener {
	final ATFillInOrderActivity$$ViewBinder viewBinder;
	final ATFillInOrderActivity target;

	AreaClickListener(ATFillInOrderActivity$$ViewBinder viewBinder, ATFillInOrderActivity target) {
		this.viewBinder = viewBinder;
		this.target = target;
	}

	@Override
	public void doClick(View v) {
		target.areaOnClick(v);
	}
}
