/*
 * Handles a payment message for the hotel pre-pay activity: an exact match with the success code
 * opens the hotel pay result screen, and anything else shows a short failure toast.
 */
package com.velvadex.velvadex.activity.pay;

import android.text.TextUtils;

import com.velvadex.velvadex.R;
import com.velvadex.velvadex.api.enumerations.ATAliPayResponseCode;
import com.velvadex.velvadex.util.AppLog;
import com.velvadex.velvadex.util.ToastUtil;

class HotelPrePayResultCallback implements PayMessageCallback {

    final ATCommonHotelPrePayActivity activity;

    HotelPrePayResultCallback(ATCommonHotelPrePayActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onPayMessage(String message) {
        AppLog.debug("@@@@@@@@@@===> message is   :  " + message);
        // TextUtils.equals treats null as equal only to null, so a null message falls to the
        // failure toast.
        if (TextUtils.equals(ATAliPayResponseCode.SUCCESS.toString(), message)) {
            activity.startPayActivity(ATHotelPayResultActivity.class);
        } else {
            ToastUtil.showShortToast(activity, activity.getString(R.string.pay_alipay_failed));
        }
    }
}
