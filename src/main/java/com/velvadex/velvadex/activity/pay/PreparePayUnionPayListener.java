/*
 * Forwards a debounced click on the common prepare-pay screen, with its view, to the activity's
 * unionPay.
 */
package com.velvadex.velvadex.activity.pay;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class PreparePayUnionPayListener extends DebouncingOnClickListener {

    final ATCommonPreparePayActivity activity;
    final ATCommonPreparePayActivity$$ViewBinder binder;

    PreparePayUnionPayListener(ATCommonPreparePayActivity$$ViewBinder binder, ATCommonPreparePayActivity activity) {
        this.binder = binder;
        this.activity = activity;
    }

    /**
     * Taps arriving while the debounce gate is closed are ignored.
     */
    @Override
    public void doClick(View view) {
        activity.unionPay(view);
    }
}
