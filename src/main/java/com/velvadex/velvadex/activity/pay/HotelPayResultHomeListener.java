/*
 * Passes a debounced click on the hotel pay result screen, with its view, to the activity's
 * backHome.
 */
package com.velvadex.velvadex.activity.pay;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class HotelPayResultHomeListener extends DebouncingOnClickListener {

    final ATHotelPayResultActivity activity;
    final ATHotelPayResultActivity$$ViewBinder binder;

    HotelPayResultHomeListener(ATHotelPayResultActivity$$ViewBinder binder, ATHotelPayResultActivity activity) {
        this.binder = binder;
        this.activity = activity;
    }

    /**
     * Taps arriving while the debounce gate is closed are dropped before this runs.
     */
    @Override
    public void doClick(View view) {
        activity.backHome(view);
    }
}
