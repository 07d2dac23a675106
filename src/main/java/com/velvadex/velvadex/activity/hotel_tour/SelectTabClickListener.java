/*
 * On click, opens the tour calendar for the tab's index and afterwards records that index in
 * selectedTourIndex.
 */
package com.velvadex.velvadex.activity.hotel_tour;

import android.view.View;

class SelectTabClickListener implements View.OnClickListener {
    final ATHotelAttractionDataInputActivity activity;
    final int index;

    SelectTabClickListener(ATHotelAttractionDataInputActivity activity, int index) {
        this.activity = activity;
        this.index = index;
    }

    @Override
    public void onClick(View v) {
        activity.showTourCalendar(index);
        activity.selectedTourIndex = index;
    }
}
