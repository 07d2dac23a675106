/*
 * Broadcast receiver that registers the app with the WeChat SDK whenever it gets an intent. It
 * creates a new API instance on each receipt and does not check the intent's action.
 */
package com.velvadex.velvadex.atpaymodel.boardcast;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.tencent.mm.opensdk.openapi.WXAPIFactory;

/** 收到广播后将应用注册到微信
 */
public class ATAppRegister extends BroadcastReceiver {

    @Override
    public void onReceive(Context context, Intent intent) {
        // 将该app注册到微信
        WXAPIFactory.createWXAPI(context, null).registerApp("YOUR_WECHAT_APP_ID");
    }
}
