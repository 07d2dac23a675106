/*
 * Sends a debounced click on the common prepare-pay screen to the activity's weiXinPay, passing
 * the clicked view.
 */
package com.velvadex.velvadex.activity.pay;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class PreparePayWeiXinListener extends DebouncingOnClickListener {

    final ATCommonPreparePayActivity activity;
    final ATCommonPreparePayActivity$$ViewBinder binder;

    PreparePayWeiXinListener(ATCommonPreparePayActivity$$ViewBinder binder, ATCommonPreparePayActivity activity) {
        this.binder = binder;
        this.activity = activity;
    }

    /**
     * Only clicks let through by the debounce gate reach weiXinPay.
     */
    @Override
    public void doClick(View view) {
        activity.weiXinPay(view);
    }
}
