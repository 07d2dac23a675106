/*
 * Broadcast receiver that handles every broadcast it receives the same way, whatever the intent
 * carries. It creates an open-SDK API object for the receiving context and registers the app id
 * with that object.
 */
package com.velvadex.velvadex.activity.pay;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

public class ATAppRegister extends BroadcastReceiver {

    @Override public void onReceive(Context context, Intent intent) {
        // Registers the app id with the Tencent SDK
        com.tencent.mm.opensdk.openapi.WXAPIFactory.createWXAPI(context, null).registerApp("WECHAT_APP_ID");
    }
}
