/*
 * Opens the hotel pay activity's phone country code choice by calling choosePhoneCountryCode on a
 * debounced click.
 */
package com.velvadex.velvadex.activity.pay;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class HotelPayPhoneCodeListener extends DebouncingOnClickListener {

    final ATCommonHotelPayActiivity activity;
    final ATCommonHotelPayActiivity$$ViewBinder binder;

    HotelPayPhoneCodeListener(ATCommonHotelPayActiivity$$ViewBinder binder, ATCommonHotelPayActiivity activity) {
        this.binder = binder;
        this.activity = activity;
    }

    /**
     * Invoked by DebouncingOnClickListener.onClick only while its debounce gate is open.
     */
    @Override
    public void doClick(View view) {
        activity.choosePhoneCountryCode();
    }
}
