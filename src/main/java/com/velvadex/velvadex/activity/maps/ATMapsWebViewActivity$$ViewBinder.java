/*
 * Connects the map screen's layout to ATMapsWebViewActivity. bind looks up the web view, the
 * address text and the progress bar, and stores each in its field on the target. It then gives the
 * four buttons debouncing click listeners, and each listener calls one activity method. unbind
 * clears only the three view fields and leaves the click listeners in place.
 */
package com.velvadex.velvadex.activity.maps;

import android.view.View;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.ViewBinder;

import com.velvadex.velvadex.R;

public class ATMapsWebViewActivity$$ViewBinder<T extends ATMapsWebViewActivity> implements ViewBinder<T> {
	@Override public void bind(final Finder finder, final T target, Object source) {
		View view;
		// findRequiredView fails if the layout has no view with this id, and its message names the
		// field so the failure can be traced.
		view = finder.findRequiredView(source, R.id.mWebView, "field 'mWebView'");
		target.mWebView = finder.castView(view, R.id.mWebView, "field 'mWebView'");
		view = finder.findRequiredView(source, R.id.hotel_address, "field 'hotelAddress'");
		target.hotelAddress = finder.castView(view, R.id.hotel_address, "field 'hotelAddress'");
		view = finder.findRequiredView(source, R.id.mProgressBar, "field 'mProgressBar'");
		target.mProgressBar = finder.castView(view, R.id.mProgressBar, "field 'mProgressBar'");
		view = finder.findRequiredView(source, R.id.route_btn, "method 'navigation'");
		// Each listener receives this binder and the target activity, and forwards the click to
		// one package-private method on the activity.
		view.setOnClickListener(new NavigationClickListener(this, target));
		view = finder.findRequiredView(source, R.id.back_btn, "method 'mapBackIcon'");
		view.setOnClickListener(new MapBackClickListener(this, target));
		view = finder.findRequiredView(source, R.id.location_btn, "method 'moveLocalPosition'");
		view.setOnClickListener(new LocalPositionClickListener(this, target));
		view = finder.findRequiredView(source, R.id.hotel_zip_btn, "method 'moveHotelPosition'");
		view.setOnClickListener(new HotelPositionClickListener(this, target));
	}

	@Override public void unbind(T target) {
		target.mWebView = null;
		target.hotelAddress = null;
		target.mProgressBar = null;
	}
}
