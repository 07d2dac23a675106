/*
 * Starts a WeChat payment. isPayModelValid copies the order fields from the model into a PayReq
 * and sends it through the WeChat SDK API. It returns whether sending succeeded.
 */
package com.velvadex.velvadex.activity.pay.wechat;

import android.content.Context;

import com.velvadex.velvadex.activity.pay.PayMessageCallback;
import com.velvadex.velvadex.activity.pay.NativePayCallback;
import com.velvadex.velvadex.util.AppLog;
import com.velvadex.velvadex.model.pay.ATNativePayModel;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

public class WechatPayment implements NativePayCallback {

    private PayMessageCallback listener;
    private Context context;

    public WechatPayment(Context context, PayMessageCallback listener) {
        this.context = context;
        this.listener = listener;
    }

    @Override
    public void onPayModelReady(ATNativePayModel nativePayModel) {

    }

    @Override
    public boolean isPayModelValid(ATNativePayModel nativePayModel) {
        // Stays false for a null model, so nothing is sent.
        boolean success = false;
        if (nativePayModel != null) {
            // Each PayReq field is copied straight from the model, with no checks on the values.
            PayReq req = new PayReq();
            req.appId = nativePayModel.getAppId();
            req.partnerId = nativePayModel.getPartnerId();
            req.prepayId = nativePayModel.getPrepayId();
            req.packageValue = nativePayModel.getPackageValue();
            req.nonceStr = nativePayModel.getNoncestr();
            req.timeStamp = nativePayModel.getTimestamp();
            req.sign = nativePayModel.getSign();

            IWXAPI api = WXAPIFactory.createWXAPI(context, null);
            // The result of registerApp is only logged. The request is sent even if registration
            // returns false.
            boolean wxSupported = api.registerApp("YOUR_WECHAT_APP_ID");
            AppLog.debug(wxSupported + "@@@@@@@@@@@ register success!");
            // The returned value reports only whether the request was handed to the SDK, not the
            // payment's outcome.
            boolean sendReq = api.sendReq(req);
            success = sendReq;
        }
        return success;
    }
}
