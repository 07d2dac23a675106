package com.velvadex.velvadex.activity.flight;

import android.view.View;

/**
 * Plain listener, not debounced, so every tap runs both steps.
 */
class SubmitOrderClickListener implements View.OnClickListener {
	final ATFillInOrderActivity target;

	SubmitOrderClickListener(ATFillInOrderActivity target) {
		this.target = target;
	}

	@Override
	public void onClick(View v) {
		// The fare breakdown is rebuilt before the panel toggles, on each click.
		target.initTaxDetailView();
		target.toggleTaxDetail();
	}
}
