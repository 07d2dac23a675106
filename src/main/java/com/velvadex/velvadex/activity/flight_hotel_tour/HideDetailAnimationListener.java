/*
 * Finishes hiding the attraction detail panel once its hide animation ends. It detaches the
 * inflated detail view and hides both the gray overlay and the container. The start and repeat
 * callbacks do nothing.
 */
package com.velvadex.velvadex.activity.flight_hotel_tour;

import android.view.View;
import android.view.animation.Animation;

class HideDetailAnimationListener implements Animation.AnimationListener {

	final ATFHTDetailActivity activity;

	HideDetailAnimationListener(ATFHTDetailActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onAnimationStart(Animation animation) {
	}

	@Override
	public void onAnimationEnd(Animation animation) {
		// Clearing dialogView here is what makes AttractionDetailClickListener inflate and add a
		// new view on the next open, instead of adding the same view twice.
		activity.detailLayout.removeView(activity.dialogView);
		activity.dialogView = null;
		activity.grayFrameLayout.setVisibility(View.GONE);
		activity.detailLayout.setVisibility(View.GONE);
	}

	@Override
	public void onAnimationRepeat(Animation animation) {
	}
}
