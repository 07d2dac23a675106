/*
 * Hands a click to the hotel selector activity's confirmLocations method.
 */
package com.velvadex.velvadex.activity.hotel_tour;

import android.view.View;

class ShowMenuClickListener implements View.OnClickListener {
    final ATHotelSelectorActivity activity;

    ShowMenuClickListener(ATHotelSelectorActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.confirmLocations();
    }
}
