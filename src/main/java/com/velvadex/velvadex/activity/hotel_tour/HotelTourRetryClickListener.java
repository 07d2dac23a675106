/*
 * Retries the hotel-tour home page by calling onErrorPage with null when the retry view is tapped.
 */
package com.velvadex.velvadex.activity.hotel_tour;

import android.view.View;

class HotelTourRetryClickListener implements View.OnClickListener {
    final ATHotelTourActivity activity;

    HotelTourRetryClickListener(ATHotelTourActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.onErrorPage(null);
    }
}
