/*
 * Forwards a debounced click on the hotel pay result screen to the activity's seeDetail, passing
 * the clicked view.
 */
package com.velvadex.velvadex.activity.pay;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class HotelPayResultDetailListener extends DebouncingOnClickListener {

    final ATHotelPayResultActivity activity;
    final ATHotelPayResultActivity$$ViewBinder binder;

    HotelPayResultDetailListener(ATHotelPayResultActivity$$ViewBinder binder, ATHotelPayResultActivity activity) {
        this.binder = binder;
        this.activity = activity;
    }

    /**
     * Rapid double taps are collapsed by the debouncing base class.
     */
    @Override
    public void doClick(View view) {
        activity.seeDetail(view);
    }
}
