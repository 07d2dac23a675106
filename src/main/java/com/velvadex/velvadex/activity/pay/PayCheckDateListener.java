/*
 * Forwards a debounced click on the common pay screen to the activity's checkDate, passing the
 * clicked view.
 */
package com.velvadex.velvadex.activity.pay;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class PayCheckDateListener extends DebouncingOnClickListener {

    final ATCommonPayActivity activity;
    final ATCommonPayActivity$$ViewBinder binder;

    PayCheckDateListener(ATCommonPayActivity$$ViewBinder binder, ATCommonPayActivity activity) {
        this.binder = binder;
        this.activity = activity;
    }

    /**
     * DebouncingOnClickListener drops taps that come while its gate is closed.
     */
    @Override
    public void doClick(View view) {
        activity.checkDate(view);
    }
}
