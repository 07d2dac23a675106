/*
 * Opens the tour calendar for this option's fixed index, then records that index as
 * selectedTourIndex. showTourCalendar runs before the index is stored.
 */
package com.velvadex.velvadex.activity.hotel_tour;

import android.view.View;

class SelectOptionClickListener implements View.OnClickListener {
    final ATHotelAttractionDataInputActivity activity;
    final int index;

    SelectOptionClickListener(ATHotelAttractionDataInputActivity activity, int index) {
        this.activity = activity;
        this.index = index;
    }

    @Override
    public void onClick(View view) {
        activity.showTourCalendar(index);
        activity.selectedTourIndex = index;
    }
}
