/*
 * Closes the detail activity by calling finish, reached through onThrottledClick from the
 * ThrottledClickListener base.
 */
package com.velvadex.velvadex.activity.flight_hotel;

import android.view.View;

import com.velvadex.velvadex.throttle.ThrottledClickListener;

class FinishClickListener2 extends ThrottledClickListener {
    final ATFlightHotelDetailActivity activity;

    FinishClickListener2(ATFlightHotelDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onThrottledClick(View view) {
        activity.finish();
    }
}
