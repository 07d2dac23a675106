/*
 * Sends a debounced click on the date layout to the data-input activity's chooseDateLayout method,
 * with the clicked view; repeat clicks that arrive before the first is handled are ignored by the
 * base class.
 */
package com.velvadex.velvadex.activity.hotel_tour;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class ChooseDateLayoutClickListener extends DebouncingOnClickListener {
    final ATHotelAttractionDataInputActivity$$ViewBinder binder;
    final ATHotelAttractionDataInputActivity activity;

    ChooseDateLayoutClickListener(ATHotelAttractionDataInputActivity$$ViewBinder binder, ATHotelAttractionDataInputActivity activity) {
        this.binder = binder;
        this.activity = activity;
    }

    @Override
    public void doClick(View view) {
        activity.chooseDateLayout(view);
    }
}
