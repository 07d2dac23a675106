/*
 * Routes a debounced click on a bound view of the hotel pay screen to the activity's checkDate,
 * handing over the clicked view.
 */
package com.velvadex.velvadex.activity.pay;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class HotelPayCheckDateListener extends DebouncingOnClickListener {

    final ATCommonHotelPayActiivity activity;
    final ATCommonHotelPayActiivity$$ViewBinder binder;

    HotelPayCheckDateListener(ATCommonHotelPayActiivity$$ViewBinder binder, ATCommonHotelPayActiivity activity) {
        this.binder = binder;
        this.activity = activity;
    }

    /**
     * ButterKnife's debounce gate keeps rapid taps from firing twice.
     */
    @Override
    public void doClick(View view) {
        activity.checkDate(view);
    }
}
