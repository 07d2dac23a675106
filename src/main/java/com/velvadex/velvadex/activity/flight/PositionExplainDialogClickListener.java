/*
 * Forwards a click to explainDialog on the position activity and passes along the clicked view.
 * The debouncing base class stops a rapid double tap from reaching the handler twice.
 */
package com.velvadex.velvadex.activity.flight;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class PositionExplainDialogClickListener extends DebouncingOnClickListener {
	final ATPositionActivity$$ViewBinder viewBinder;
	final ATPositionActivity target;

	PositionExplainDialogClickListener(ATPositionActivity$$ViewBinder viewBinder, ATPositionActivity target) {
		this.viewBinder = viewBinder;
		this.target = target;
	}

	@Override
	public void doClick(View v) {
		target.explainDialog(v);
	}
}
