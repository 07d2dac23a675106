/*
 * Starts the common pay activity's payRequest when the bound view gets a debounced click.
 */
package com.velvadex.velvadex.activity.pay;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class PayRequestListener extends DebouncingOnClickListener {

    final ATCommonPayActivity activity;
    final ATCommonPayActivity$$ViewBinder binder;

    PayRequestListener(ATCommonPayActivity$$ViewBinder binder, ATCommonPayActivity activity) {
        this.binder = binder;
        this.activity = activity;
    }

    /**
     * Debouncing keeps a quick double tap from calling payRequest twice.
     */
    @Override
    public void doClick(View view) {
        activity.payRequest();
    }
}
