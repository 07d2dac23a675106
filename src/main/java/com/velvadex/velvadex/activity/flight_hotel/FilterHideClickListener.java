/*
 * Closes the activity's sort popup, not the filter popup, without applying any change to the list.
 */
package com.velvadex.velvadex.activity.flight_hotel;

import android.view.View;

class FilterHideClickListener implements View.OnClickListener {

    private final ATFlightChangeActivity activity;

    FilterHideClickListener(final ATFlightChangeActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(final View view) {
        this.activity.sortPopup.dismissDialog();
    }
}
