/*
 * Implements PayNavigationCallback so that, when navigation is requested, the hotel pre-pay
 * activity starts the hotel pay result screen.
 */
package com.velvadex.velvadex.activity.pay;

import com.velvadex.velvadex.util.PayNavigationCallback;

class HotelPrePayNavigationCallback implements PayNavigationCallback {

    final ATCommonHotelPrePayActivity activity;

    HotelPrePayNavigationCallback(ATCommonHotelPrePayActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onNavigate() {
        activity.startPayActivity(ATHotelPayResultActivity.class);
    }
}
