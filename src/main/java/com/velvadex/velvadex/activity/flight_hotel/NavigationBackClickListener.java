package com.velvadex.velvadex.activity.flight_hotel;

import android.view.View;

import com.velvadex.velvadex.util.AnalyticsTracker;

/**
 * Handles the toolbar back tap on the order screen.
 */
class NavigationBackClickListener implements View.OnClickListener {

    private final ATFlightHotelOrderActivity activity;

    NavigationBackClickListener(final ATFlightHotelOrderActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(final View v) {
        // The event is sent before finish(). Its category and label depend on isFromFlightHotel,
        // so the two order flows are counted separately.
        if (this.activity.isFromFlightHotel) {
            AnalyticsTracker.getInstance().trackEvent("flight_hotel_order", "click", "flight_hotel_navigation_back_label");
        } else {
            AnalyticsTracker.getInstance()
                    .trackEvent("flight_hotel_tour_order", "click", "flight_hotel_tour_order_navigationback_label");
        }
        this.activity.finish();
    }
}
