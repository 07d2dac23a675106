/*
 * Sends a debounced click from the hotel pay screen to the activity's chooseCreatCountry; the
 * clicked view is not passed on.
 */
package com.velvadex.velvadex.activity.pay;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class HotelPayCreatCountryListener extends DebouncingOnClickListener {

    final ATCommonHotelPayActiivity activity;
    final ATCommonHotelPayActiivity$$ViewBinder binder;

    HotelPayCreatCountryListener(ATCommonHotelPayActiivity$$ViewBinder binder, ATCommonHotelPayActiivity activity) {
        this.binder = binder;
        this.activity = activity;
    }

    /**
     * Called through DebouncingOnClickListener, which ignores further clicks until its gate
     * reopens.
     */
    @Override
    public void doClick(View view) {
        activity.chooseCreatCountry();
    }
}
