/*
 * Binds the request text field of the contact-service screen and wires the submit button to a
 * debounced listener. unbind clears only the field.
 */
package com.velvadex.velvadex.activity.order;

import android.view.View;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.ViewBinder;

import com.velvadex.velvadex.R;

public class ATContactServiceActivity$$ViewBinder<T extends ATContactServiceActivity> implements ViewBinder<T> {
	@Override public void bind(final Finder finder, final T target, Object source) {
		View view;
		view = finder.findRequiredView(source, R.id.passengerRequest, "field 'passengerRequest'");
		target.passengerRequest = finder.castView(view, R.id.passengerRequest, "field 'passengerRequest'");
		view = finder.findRequiredView(source, R.id.add_passenger_request, "method 'addRequest'");
		// The listener forwards clicks to addRequest on the target.
		view.setOnClickListener(new ContactServiceClickListener(this, target));
	}

	@Override public void unbind(T target) {
		target.passengerRequest = null;
	}
}
