/*
 * Turns a debounced click on the common pay screen into the activity's chooseHolderCountry call.
 */
package com.velvadex.velvadex.activity.pay;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class PayHolderCountryListener extends DebouncingOnClickListener {

    final ATCommonPayActivity activity;
    final ATCommonPayActivity$$ViewBinder binder;

    PayHolderCountryListener(ATCommonPayActivity$$ViewBinder binder, ATCommonPayActivity activity) {
        this.binder = binder;
        this.activity = activity;
    }

    /**
     * chooseHolderCountry takes no arguments, so the clicked view stays here.
     */
    @Override
    public void doClick(View view) {
        activity.chooseHolderCountry();
    }
}
