/*
 * Hands a debounced click on the hotel pre-pay screen, with its view, to the activity's weiXinPay.
 */
package com.velvadex.velvadex.activity.pay;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class HotelPrePayWeiXinListener extends DebouncingOnClickListener {

    final ATCommonHotelPrePayActivity activity;
    final ATCommonHotelPrePayActivity$$ViewBinder binder;

    HotelPrePayWeiXinListener(ATCommonHotelPrePayActivity$$ViewBinder binder, ATCommonHotelPrePayActivity activity) {
        this.binder = binder;
        this.activity = activity;
    }

    /**
     * Only clicks let through by the debounce gate arrive here.
     */
    @Override
    public void doClick(View view) {
        activity.weiXinPay(view);
    }
}
