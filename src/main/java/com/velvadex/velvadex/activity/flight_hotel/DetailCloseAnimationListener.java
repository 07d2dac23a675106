/*
 * Tears down the price detail panel after its closing animation has finished.
 */
package com.velvadex.velvadex.activity.flight_hotel;

import android.view.View;
import android.view.animation.Animation;

class DetailCloseAnimationListener implements Animation.AnimationListener {

    private final ATFlightHotelOrderActivity activity;

    DetailCloseAnimationListener(final ATFlightHotelOrderActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onAnimationStart(final Animation animation) {
    }

    @Override
    public void onAnimationEnd(final Animation animation) {
        this.activity.detailLayout.removeView(this.activity.priceDetailView);
        this.activity.priceDetailView = null;
        this.activity.grayFrameLayout.setVisibility(View.GONE);
        this.activity.detailLayout.setVisibility(View.GONE);
    }

    @Override
    public void onAnimationRepeat(final Animation animation) {
    }
}
