/*
 * Implements PayNavigationCallback by sending the prepare-pay activity to the common pay result
 * screen, reading its payModel at call time.
 */
package com.velvadex.velvadex.activity.pay;

import com.velvadex.velvadex.util.PayNavigationCallback;

class PreparePayNavigationCallback implements PayNavigationCallback {

    final ATCommonPreparePayActivity activity;

    PreparePayNavigationCallback(ATCommonPreparePayActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onNavigate() {
        activity.navigateTo(ATCommonPayResultActivity.class, activity.payModel);
    }
}
