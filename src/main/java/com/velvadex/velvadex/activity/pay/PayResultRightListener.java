/*
 * Sends a debounced click on the common pay result screen to the activity's rightClick, passing
 * the clicked view.
 */
package com.velvadex.velvadex.activity.pay;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class PayResultRightListener extends DebouncingOnClickListener {

    final ATCommonPayResultActivity activity;
    final ATCommonPayResultActivity$$ViewBinder binder;

    PayResultRightListener(ATCommonPayResultActivity$$ViewBinder binder, ATCommonPayResultActivity activity) {
        this.binder = binder;
        this.activity = activity;
    }

    /**
     * The base class lets this run only while its gate is open.
     */
    @Override
    public void doClick(View view) {
        activity.rightClick(view);
    }
}
