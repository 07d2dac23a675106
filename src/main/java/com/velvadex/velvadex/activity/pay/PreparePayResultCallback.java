/*
 * Handles a payment message for the common prepare-pay activity: the exact success code navigates
 * to the common pay result screen with the activity's payModel, and any other message shows a
 * short failure toast.
 */
package com.velvadex.velvadex.activity.pay;

import android.text.TextUtils;

import com.velvadex.velvadex.R;
import com.velvadex.velvadex.api.enumerations.ATAliPayResponseCode;
import com.velvadex.velvadex.util.AppLog;
import com.velvadex.velvadex.util.ToastUtil;

class PreparePayResultCallback implements PayMessageCallback{

    final ATCommonPreparePayActivity activity;

    PreparePayResultCallback(ATCommonPreparePayActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onPayMessage(String message) {
        AppLog.debug(" @@@@@@@ initPayCallBackListener @@@@@@@@@@===> message is   :  " + message);
        // A null message matches nothing here, since TextUtils.equals counts null equal only to
        // null.
        if (TextUtils.equals(ATAliPayResponseCode.SUCCESS.toString(), message)) {
            activity.navigateTo(ATCommonPayResultActivity.class, activity.payModel);
        } else {
            ToastUtil.showShortToast(activity, activity.getString(R.string.pay_alipay_failed));
        }
    }
}
