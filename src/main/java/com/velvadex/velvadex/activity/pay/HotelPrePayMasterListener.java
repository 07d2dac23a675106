/*
 * Forwards a debounced click on the hotel pre-pay screen, with its view, to the activity's
 * masterPay.
 */
package com.velvadex.velvadex.activity.pay;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class HotelPrePayMasterListener extends DebouncingOnClickListener {

    final ATCommonHotelPrePayActivity activity;
    final ATCommonHotelPrePayActivity$$ViewBinder binder;

    HotelPrePayMasterListener(ATCommonHotelPrePayActivity$$ViewBinder binder, ATCommonHotelPrePayActivity activity) {
        this.binder = binder;
        this.activity = activity;
    }

    /**
     * Called by the base class only when its debounce gate is open.
     */
    @Override
    public void doClick(View view) {
        activity.masterPay(view);
    }
}
