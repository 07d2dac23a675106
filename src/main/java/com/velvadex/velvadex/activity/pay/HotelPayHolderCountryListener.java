/*
 * Turns a debounced click on the hotel pay screen into a call to the activity's
 * chooseHolderCountry, which takes no arguments.
 */
package com.velvadex.velvadex.activity.pay;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class HotelPayHolderCountryListener extends DebouncingOnClickListener {

    final ATCommonHotelPayActiivity activity;
    final ATCommonHotelPayActiivity$$ViewBinder binder;

    HotelPayHolderCountryListener(ATCommonHotelPayActiivity$$ViewBinder binder, ATCommonHotelPayActiivity activity) {
        this.binder = binder;
        this.activity = activity;
    }

    /**
     * Repeated taps in quick succession are filtered by the debouncing base class.
     */
    @Override
    public void doClick(View view) {
        activity.chooseHolderCountry();
    }
}
