/*
 * Calls the common pay activity's chooseCreatCountry on a debounced click; the clicked view is not
 * passed on.
 */
package com.velvadex.velvadex.activity.pay;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class PayCreatCountryListener extends DebouncingOnClickListener {

    final ATCommonPayActivity activity;
    final ATCommonPayActivity$$ViewBinder binder;

    PayCreatCountryListener(ATCommonPayActivity$$ViewBinder binder, ATCommonPayActivity activity) {
        this.binder = binder;
        this.activity = activity;
    }

    /**
     * Rapid repeat taps are filtered by the base class first.
     */
    @Override
    public void doClick(View view) {
        activity.chooseCreatCountry();
    }
}
