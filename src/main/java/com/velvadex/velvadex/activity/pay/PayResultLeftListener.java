/*
 * Forwards a debounced click on the common pay result screen, with its view, to the activity's
 * leftClick.
 */
package com.velvadex.velvadex.activity.pay;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class PayResultLeftListener extends DebouncingOnClickListener {

    final ATCommonPayResultActivity activity;
    final ATCommonPayResultActivity$$ViewBinder binder;

    PayResultLeftListener(ATCommonPayResultActivity$$ViewBinder binder, ATCommonPayResultActivity activity) {
        this.binder = binder;
        this.activity = activity;
    }

    /**
     * Taps made while the debounce gate is closed are dropped before this.
     */
    @Override
    public void doClick(View view) {
        activity.leftClick(view);
    }
}
