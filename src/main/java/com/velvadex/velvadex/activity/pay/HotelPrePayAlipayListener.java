/*
 * Sends a debounced click on the hotel pre-pay screen to the activity's alipay handler along with
 * the clicked view.
 */
package com.velvadex.velvadex.activity.pay;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class HotelPrePayAlipayListener extends DebouncingOnClickListener {

    final ATCommonHotelPrePayActivity activity;
    final ATCommonHotelPrePayActivity$$ViewBinder binder;

    HotelPrePayAlipayListener(ATCommonHotelPrePayActivity$$ViewBinder binder, ATCommonHotelPrePayActivity activity) {
        this.binder = binder;
        this.activity = activity;
    }

    /**
     * Debouncing keeps a fast double tap from starting the handler twice.
     */
    @Override
    public void doClick(View view) {
        activity.alipay(view);
    }
}
