/*
 * Click handler for the hotel detail screen that finishes that activity, returning to the screen
 * beneath it.
 */
package com.velvadex.velvadex.activity.hotel;

import android.view.View;

class FinishDetailClickListener implements View.OnClickListener {
    final com.velvadex.velvadex.activity.hotel.ATHotelDetailActivity activity;
    FinishDetailClickListener(ATHotelDetailActivity activity) {
        this.activity = activity;

    }
    @Override public void onClick(View view) {
        activity.finish();
    }
}
