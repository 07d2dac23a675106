/*
 * Toggles the price-detail panel on the flight-hotel detail screen, creating its view on first
 * use, and hides the soft keyboard after each handled click.
 */
package com.velvadex.velvadex.activity.flight_hotel;

import android.view.LayoutInflater;
import android.view.View;

import com.velvadex.velvadex.R;
import com.velvadex.velvadex.throttle.ThrottledClickListener;
import com.velvadex.velvadex.util.KeyboardUtil;

class ExpandDetailClickListener extends ThrottledClickListener {
	final ATFlightHotelDetailActivity activity;

	ExpandDetailClickListener(ATFlightHotelDetailActivity activity) {this.activity = activity;}

	@Override public void onThrottledClick(View v) {
		// No loaded flight means no prices to show, so the click does nothing.
		if (activity.flightDetail == null) {
			return;
		}
		// The panel view is reused until the collapse animation listener removes and nulls it.
		if (activity.priceDetailView == null) {
			activity.priceDetailView = LayoutInflater.from(activity.getApplicationContext()).inflate(R.layout.at_price_detail_info_layout, null);
			activity.detailLayout.addView(activity.priceDetailView);
		}
		if (activity.detailExpanded) {
			activity.collapseDetail();
		} else {
			activity.expandDetail();
			activity.fillPriceDetails();
		}
		KeyboardUtil.hideKeyboard(activity.getContext(), activity.upImageView);
	}
}
