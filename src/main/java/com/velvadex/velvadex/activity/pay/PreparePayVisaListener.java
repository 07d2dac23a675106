/*
 * Calls the common prepare-pay activity's visaPay with the clicked view on a debounced click.
 */
package com.velvadex.velvadex.activity.pay;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class PreparePayVisaListener extends DebouncingOnClickListener {

    final ATCommonPreparePayActivity activity;
    final ATCommonPreparePayActivity$$ViewBinder binder;

    PreparePayVisaListener(ATCommonPreparePayActivity$$ViewBinder binder, ATCommonPreparePayActivity activity) {
        this.binder = binder;
        this.activity = activity;
    }

    /**
     * The debouncing base class filters rapid repeat taps first.
     */
    @Override
    public void doClick(View view) {
        activity.visaPay(view);
    }
}
