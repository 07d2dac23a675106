/*
 * Gives out one shared factory that builds an Alipay payment presenter for an activity and its
 * result callback. getFactory returns the instance from AlipayFactoryHolder.
 */
package com.velvadex.velvadex.activity.pay.alipay;

import android.app.Activity;

import com.velvadex.velvadex.activity.pay.PayMessageCallback;
import com.velvadex.velvadex.activity.pay.PayPresenterFactory;
import com.velvadex.velvadex.activity.pay.NativePayCallback;

public class AlipayPayFactory implements PayPresenterFactory {
    /**
     * Package-private, so other packages must go through getFactory.
     */
    AlipayPayFactory() {}

    public static PayPresenterFactory getFactory() {
        return AlipayFactoryHolder.instance;
    }

    @Override
    public NativePayCallback createPresenter(Activity activity, PayMessageCallback listener) {
        return new AlipayPayment(activity, listener);
    }
}
