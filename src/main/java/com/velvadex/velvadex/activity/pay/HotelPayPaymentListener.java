/*
 * Starts the hotel pay activity's payRequest when the bound view is clicked, with clicks debounced
 * by ButterKnife's base listener.
 */
package com.velvadex.velvadex.activity.pay;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class HotelPayPaymentListener extends DebouncingOnClickListener {

    final ATCommonHotelPayActiivity activity;
    final ATCommonHotelPayActiivity$$ViewBinder binder;

    HotelPayPaymentListener(ATCommonHotelPayActiivity$$ViewBinder binder, ATCommonHotelPayActiivity activity) {
        this.binder = binder;
        this.activity = activity;
    }

    /**
     * The clicked view stays here, since payRequest takes no arguments.
     */
    @Override
    public void doClick(View view) {
        activity.payRequest();
    }
}
