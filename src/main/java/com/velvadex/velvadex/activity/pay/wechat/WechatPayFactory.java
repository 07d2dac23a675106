/*
 * Gives out one shared factory that builds a WeChat payment presenter for an activity and its
 * result callback. The constructor is package-private, so callers use getFactory, which returns
 * the instance from WechatFactoryHolder.
 */
package com.velvadex.velvadex.activity.pay.wechat;

import android.app.Activity;

import com.velvadex.velvadex.activity.pay.PayMessageCallback;
import com.velvadex.velvadex.activity.pay.PayPresenterFactory;
import com.velvadex.velvadex.activity.pay.NativePayCallback;

/**
 * description: 微信支付的工厂类
 */

public class WechatPayFactory implements PayPresenterFactory {

    WechatPayFactory() {
    }

    public static PayPresenterFactory getFactory() {
        return WechatFactoryHolder.instance;
    }

    @Override
    public NativePayCallback createPresenter(Activity activity, PayMessageCallback callback) {
        return new WechatPayment(activity, callback);
    }

}
