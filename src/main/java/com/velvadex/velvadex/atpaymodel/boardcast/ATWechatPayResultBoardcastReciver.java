/*
 * Listens for broadcasts and forwards those whose action matches the WeChat pay-result action to a
 * PayResultListener supplied at construction. The whole intent is handed over, so the listener,
 * not this class, reads the result extras.
 */
package com.velvadex.velvadex.atpaymodel.boardcast;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.util.Log;

import com.velvadex.velvadex.atpaymodel.handler.PayResultHandler;

/** 微信支付结果定点广播接收器
 */
public class ATWechatPayResultBoardcastReciver extends BroadcastReceiver{
    /**
     * Tag for the debug line logged on every receipt, matching or not.
     */
    public static final  String LOG_TAG = ATWechatPayResultBoardcastReciver.class.getSimpleName();
    private PayResultHandler.PayResultListener callback;

    public ATWechatPayResultBoardcastReciver(PayResultHandler.PayResultListener callback) {
        this.callback = callback;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        Log.d(LOG_TAG, "<=============onReceive=============> Is already received th broadcast .");
        // The action is compared ignoring case; any other action is dropped silently.
        if (intent.getAction().equalsIgnoreCase("android.wechat.pay.RECIVER")) {
            this.callback.onPayResult(intent);
        }
    }
}
