/*
 * Calls the hotel pre-pay activity's unionPay with the clicked view whenever the bound view gets a
 * debounced click.
 */
package com.velvadex.velvadex.activity.pay;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class HotelPrePayUnionPayListener extends DebouncingOnClickListener {

    final ATCommonHotelPrePayActivity activity;
    final ATCommonHotelPrePayActivity$$ViewBinder binder;

    HotelPrePayUnionPayListener(ATCommonHotelPrePayActivity$$ViewBinder binder, ATCommonHotelPrePayActivity activity) {
        this.binder = binder;
        this.activity = activity;
    }

    /**
     * Taps landing while the debounce gate is closed never reach unionPay.
     */
    @Override
    public void doClick(View view) {
        activity.unionPay(view);
    }
}
