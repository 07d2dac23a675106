/*
 * Forwards a custom payment-result broadcast to a PayNavigationCallback. Every received intent is
 * logged at debug level first, and onNavigate is called once only when the action matches the
 * string below, ignoring case.
 */
package com.velvadex.velvadex.broadcast;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.velvadex.velvadex.util.AppLog;
import com.velvadex.velvadex.util.PayNavigationCallback;

public class ATWechatPayResultBoardcastReciver extends BroadcastReceiver {
    public static final String TAG = ATWechatPayResultBoardcastReciver.class.getSimpleName();
    private PayNavigationCallback listener;

    /**
     * setListener must run before a matching broadcast arrives, because onNavigate is called
     * unconditionally.
     */
    public void setListener(PayNavigationCallback listener) {
        this.listener = listener;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        AppLog.debugFormat(TAG, "onReceive(Context context, Intent intent)");
        String action = intent.getAction();// 获得通知的信息
        // Any other action is logged and then ignored.
        if (action.equalsIgnoreCase("android.wechat.pay.RECIVER")) {
            listener.onNavigate();
        }
    }
}
