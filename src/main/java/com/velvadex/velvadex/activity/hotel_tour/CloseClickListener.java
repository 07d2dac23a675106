/*
 * Closes the hotel selector's location popup by dismissing its dialog when the attached view is
 * clicked.
 */
package com.velvadex.velvadex.activity.hotel_tour;

import android.view.View;

class CloseClickListener implements View.OnClickListener {
    final ATHotelSelectorActivity activity;

    CloseClickListener(ATHotelSelectorActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.locationPopup.dismissDialog();
    }
}
