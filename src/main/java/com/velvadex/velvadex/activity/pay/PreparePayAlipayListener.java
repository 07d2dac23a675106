/*
 * Routes a debounced click on the common prepare-pay screen to the activity's alipay with the
 * clicked view.
 */
package com.velvadex.velvadex.activity.pay;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class PreparePayAlipayListener extends DebouncingOnClickListener {

    final ATCommonPreparePayActivity activity;
    final ATCommonPreparePayActivity$$ViewBinder binder;

    PreparePayAlipayListener(ATCommonPreparePayActivity$$ViewBinder binder, ATCommonPreparePayActivity activity) {
        this.binder = binder;
        this.activity = activity;
    }

    /**
     * Fast double taps are collapsed by the debouncing base class.
     */
    @Override
    public void doClick(View view) {
        activity.alipay(view);
    }
}
