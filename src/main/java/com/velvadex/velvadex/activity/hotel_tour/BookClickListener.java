/*
 * Forwards a debounced click on the booking view to the data-input activity's book method; the
 * debouncing base class ignores extra clicks that arrive before the first one is handled.
 */
package com.velvadex.velvadex.activity.hotel_tour;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class BookClickListener extends DebouncingOnClickListener {
    final ATHotelAttractionDataInputActivity$$ViewBinder binder;
    final ATHotelAttractionDataInputActivity activity;

    BookClickListener(ATHotelAttractionDataInputActivity$$ViewBinder binder, ATHotelAttractionDataInputActivity activity) {
        this.binder = binder;
        this.activity = activity;
    }

    @Override
    public void doClick(View view) {
        activity.book(view);
    }
}
