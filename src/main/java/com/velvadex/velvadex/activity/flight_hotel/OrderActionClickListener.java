package com.velvadex.velvadex.activity.flight_hotel;

import android.view.View;

/**
 * Sends the order when the action button is tapped by calling the activity's submitOrder.
 */
class OrderActionClickListener implements View.OnClickListener {

    private final ATFlightHotelOrderActivity activity;

    OrderActionClickListener(final ATFlightHotelOrderActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(final View v) {
        this.activity.submitOrder();
    }
}
