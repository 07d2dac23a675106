/*
 * Marks every location through the selector activity's selectAllLocations, then tells the location
 * adapter to redraw.
 */
package com.velvadex.velvadex.activity.hotel_tour;

import android.view.View;

class RefreshClickListener implements View.OnClickListener {
    final ATHotelSelectorActivity activity;

    RefreshClickListener(ATHotelSelectorActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.selectAllLocations();
        activity.locationAdapter.notifyDataSetChanged();
    }
}
