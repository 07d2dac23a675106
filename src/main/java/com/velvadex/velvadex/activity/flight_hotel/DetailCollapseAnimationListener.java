/*
 * Finishes the price-detail collapse once its animation ends: the detail view is removed and
 * dropped, and the gray overlay and detail container are hidden.
 */
package com.velvadex.velvadex.activity.flight_hotel;

import android.view.View;
import android.view.animation.Animation;

class DetailCollapseAnimationListener implements Animation.AnimationListener {

	final ATFlightHotelDetailActivity activity;

	DetailCollapseAnimationListener(ATFlightHotelDetailActivity activity) {this.activity = activity;}

	@Override public void onAnimationStart(Animation animation) {

	}

	@Override public void onAnimationEnd(Animation animation) {
		activity.detailLayout.removeView(activity.priceDetailView);
		// Nulling the field makes the expand click inflate a fresh view next time.
		activity.priceDetailView = null;
		activity.grayFrameLayout.setVisibility(View.GONE);
		activity.detailLayout.setVisibility(View.GONE);
	}

	@Override public void onAnimationRepeat(Animation animation) {

	}
}
