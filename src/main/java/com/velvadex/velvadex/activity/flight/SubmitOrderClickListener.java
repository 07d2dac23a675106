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
		// prepareOrder always runs before submitOrder on each click.
		target.prepareOrder();
		target.submitOrder();
	}
}
