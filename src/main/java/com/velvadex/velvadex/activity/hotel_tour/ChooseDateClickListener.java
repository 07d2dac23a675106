/*
 * Passes a debounced click to the data-input activity's chooseDateLayout method, which also gets
 * the clicked view; the debouncing base class ignores rapid repeat clicks before the first is
 * handled.
 */
package com.velvadex.velvadex.activity.hotel_tour;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class ChooseDateClickListener extends DebouncingOnClickListener {
    final ATHotelAttractionDataInputActivity$$ViewBinder binder;
    final ATHotelAttractionDataInputActivity activity;

    ChooseDateClickListener(ATHotelAttractionDataInputActivity$$ViewBinder binder, ATHotelAttractionDataInputActivity activity) {
        this.binder = binder;
        this.activity = activity;
    }

    @Override
    public void doClick(View view) {
        activity.chooseDateLayout(view);
    }
}
