/*
 * Toggles the attraction detail panel on the detail screen. It does nothing until flightDetail is
 * loaded, logs a click, makes sure the detail view sits inside detailLayout, then collapses the
 * panel or expands it and refreshes prices. The keyboard is hidden after either branch.
 */
package com.velvadex.velvadex.activity.flight_hotel_tour;

import android.view.LayoutInflater;
import android.view.View;

import com.velvadex.velvadex.R;
import com.velvadex.velvadex.throttle.ThrottledClickListener;
import com.velvadex.velvadex.util.AnalyticsTracker;
import com.velvadex.velvadex.util.KeyboardUtil;

class AttractionDetailClickListener extends ThrottledClickListener {

	final ATFHTDetailActivity activity;

	AttractionDetailClickListener(ATFHTDetailActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onThrottledClick(View v) {
		if (activity.flightDetail == null) {
			return;
		}

		AnalyticsTracker.getInstance().trackEvent(
				"flight_hotel_tour_detail", "click",
				"flight_hotel_tour_detail_attraction_detail_label");

		// The view is inflated only when it is missing. HideDetailAnimationListener removes it and
		// sets the field to null when the collapse ends, so the next open inflates a fresh one.
		if (activity.dialogView == null) {
			activity.dialogView = LayoutInflater.from(
					activity.getApplicationContext()).inflate(
							R.layout.item_attraction_detail, null);
			activity.detailLayout.addView(activity.dialogView);
		}

		if (activity.isDetailShown) {
			activity.collapseDetail();
		} else {
			activity.expandDetail();
			activity.updatePriceViews();
		}
		KeyboardUtil.hideKeyboard(activity.getContext(), activity.upImageView);
	}
}
