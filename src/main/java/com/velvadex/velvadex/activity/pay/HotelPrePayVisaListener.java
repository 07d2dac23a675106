/*
 * Routes a debounced click on the hotel pre-pay screen to the activity's visaPay, passing the
 * clicked view.
 */
package com.velvadex.velvadex.activity.pay;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class HotelPrePayVisaListener extends DebouncingOnClickListener {

    final ATCommonHotelPrePayActivity activity;
    final ATCommonHotelPrePayActivity$$ViewBinder binder;

    HotelPrePayVisaListener(ATCommonHotelPrePayActivity$$ViewBinder binder, ATCommonHotelPrePayActivity activity) {
        this.binder = binder;
        this.activity = activity;
    }

    /**
     * The debouncing base class filters rapid repeated taps before this runs.
     */
    @Override
    public void doClick(View view) {
        activity.visaPay(view);
    }
}
