/*
 * Opens phone country code selection on the common pay activity via choosePhoneCountryCode on a
 * debounced click.
 */
package com.velvadex.velvadex.activity.pay;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class PayPhoneCodeListener extends DebouncingOnClickListener {

    final ATCommonPayActivity activity;
    final ATCommonPayActivity$$ViewBinder binder;

    PayPhoneCodeListener(ATCommonPayActivity$$ViewBinder binder, ATCommonPayActivity activity) {
        this.binder = binder;
        this.activity = activity;
    }

    /**
     * Reached only through the debouncing base class's onClick.
     */
    @Override
    public void doClick(View view) {
        activity.choosePhoneCountryCode();
    }
}
