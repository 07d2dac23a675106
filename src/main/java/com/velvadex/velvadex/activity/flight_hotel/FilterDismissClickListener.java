/*
 * Closes the activity's filter popup without applying anything, so the filter state and the flight
 * list stay as they were.
 */
package com.velvadex.velvadex.activity.flight_hotel;

import android.view.View;

class FilterDismissClickListener implements View.OnClickListener {

    private final ATFlightChangeActivity activity;

    FilterDismissClickListener(final ATFlightChangeActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(final View view) {
        this.activity.filterPopup.dismissDialog();
    }
}
