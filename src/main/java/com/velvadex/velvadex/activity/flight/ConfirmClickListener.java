/*
 * Calls submitOrder on the fill-in-order activity for every click, because this listener does no
 * debouncing of its own.
 */
package com.velvadex.velvadex.activity.flight;

import android.view.View;

class ConfirmClickListener implements View.OnClickListener {
	final ATFillInOrderActivity target;

	ConfirmClickListener(ATFillInOrderActivity target) {
		this.target = target;
	}

	@Override
	public void onClick(View v) {
		target.submitOrder();
	}
}
