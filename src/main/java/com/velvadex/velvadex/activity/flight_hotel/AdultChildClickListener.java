/*
 * Throttled click handler that opens the flight-hotel input screen and then finishes the detail
 * screen.
 */
package com.velvadex.velvadex.activity.flight_hotel;

import android.content.Intent;
import android.view.View;

import com.velvadex.velvadex.throttle.ThrottledClickListener;

/**
 * The travellers line of the package detail: goes back to the search input to change them, and
 * closes the detail screen.
 */
class AdultChildClickListener extends ThrottledClickListener {
    final ATFlightHotelDetailActivity activity;

    AdultChildClickListener(ATFlightHotelDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onThrottledClick(View view) {
        Intent intent = new Intent();
        intent.setClass(activity, ATFlightHotelDataInputActivity.class);
        activity.startActivity(intent);
        // Finishing after startActivity takes the detail screen off the back stack, so going back
        // from the input screen skips it.
        activity.finish();
    }
}
