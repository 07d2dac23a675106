/*
 * Calls the common prepare-pay activity's masterPay with the clicked view on each debounced click.
 */
package com.velvadex.velvadex.activity.pay;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class PreparePayMasterListener extends DebouncingOnClickListener {

    final ATCommonPreparePayActivity activity;
    final ATCommonPreparePayActivity$$ViewBinder binder;

    PreparePayMasterListener(ATCommonPreparePayActivity$$ViewBinder binder, ATCommonPreparePayActivity activity) {
        this.binder = binder;
        this.activity = activity;
    }

    /**
     * Clicks dropped by the debounce gate never reach masterPay.
     */
    @Override
    public void doClick(View view) {
        activity.masterPay(view);
    }
}
