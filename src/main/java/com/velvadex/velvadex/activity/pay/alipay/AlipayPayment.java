/*
 * Runs an Alipay payment. onPayModelReady starts a PayRunnable on a new thread, which builds the
 * order with buildOrderString and hands the SDK's result string to the PayHandler. The PayHandler
 * holds the caller's PayMessageCallback and reports the result to it. The activity and handler
 * fields are package-visible so the runnable can read them.
 */
package com.velvadex.velvadex.activity.pay.alipay;

import android.app.Activity;

import com.velvadex.velvadex.activity.pay.PayMessageCallback;
import com.velvadex.velvadex.activity.pay.NativePayCallback;
import com.velvadex.velvadex.util.AppLog;
import com.velvadex.velvadex.util.StringUtils;
import com.velvadex.velvadex.model.pay.ATNativePayModel;

/**
 * description: 支付宝支付实现
 */

public class AlipayPayment implements NativePayCallback {

    PayHandler handler;
    Activity activity;

    private Thread payThread;

    public AlipayPayment(Activity context, PayMessageCallback listener) {
        activity = context;
        handler = new PayHandler(this, listener);
    }


    @Override
    public boolean isPayModelValid(ATNativePayModel nativePayModel) {
        // Always returns false for Alipay, whatever model is passed.
        return false;
    }

    @Override
    public void onPayModelReady(ATNativePayModel aliModel) {
        // At most one payment thread runs at a time. A call that arrives while the previous thread
        // is still alive is dropped, and its model is never paid.
        if (payThread == null || !payThread.isAlive()) {
            PayRunnable runnable = new PayRunnable(this, aliModel);
            payThread = new Thread(runnable);
            payThread.start();
        }
    }

    /**
     * Joins key="value" pairs with '&'. Keys appear in alphabetical order, with sign and sign_type
     * appended last. For example, a body of Tour gives &body="Tour". Values are appended exactly
     * as the model returns them.
     */
    final String buildOrderString(ATNativePayModel aliModel) {
        StringBuilder sb = new StringBuilder();
        sb.append("_input_charset=\"utf-8\"");
        sb.append("&body=\"").append(aliModel.getBody()).append('"');
        sb.append("&notify_url=\"").append(aliModel.getNotifyUrl()).append('"');
        sb.append("&out_trade_no=\"").append(aliModel.getOutTradeNo()).append('"');
        sb.append("&partner=\"").append(aliModel.getPartner()).append('"');
        // payment_type and sign_type are fixed literals, not taken from the model.
        sb.append("&payment_type=\"1\"");
        sb.append("&seller_id=\"").append(aliModel.getSellerId()).append('"');
        sb.append("&service=\"").append(aliModel.getService()).append('"');
        sb.append("&subject=\"").append(aliModel.getSubject()).append('"');
        // The fee passes through StringUtils.formatAmount before quoting; every other model value
        // is inserted unchanged.
        sb.append("&total_fee=\"").append(StringUtils.formatAmount(aliModel.getTotalFee())).append('"');
        sb.append("&sign=\"").append(aliModel.getSign()).append('"');
        sb.append("&sign_type=\"RSA\"");
        AppLog.debug(sb.toString());

        return sb.toString();
    }
}
