/*
 * Receives the Alipay result string posted by PayRunnable and passes its result status to the
 * PayMessageCallback.
 */
package com.velvadex.velvadex.activity.pay.alipay;

import android.os.Handler;
import android.os.Message;

import com.velvadex.velvadex.activity.pay.PayMessageCallback;
import com.velvadex.velvadex.util.AppLog;
import com.velvadex.velvadex.util.StringUtils;
import com.velvadex.velvadex.model.pay.ATAlipayResultModel;

import java.lang.ref.WeakReference;

/**
 * description: 用于接收支付结果的Handler实现
 */
class PayHandler extends Handler {

    PayMessageCallback listener;
    /**
     * Weak reference, so the handler does not keep the payment object reachable.
     */
    WeakReference<AlipayPayment> paymentRef;

    /**
     * The no-argument Handler constructor binds to the Looper of the thread that builds this
     * handler. That thread is where handleMessage runs.
     */
    PayHandler(AlipayPayment payment, PayMessageCallback listener) {
        paymentRef = new WeakReference<>(payment);
        this.listener = listener;
    }

    @Override
    public void handleMessage(Message msg) {
        super.handleMessage(msg);
        if (listener != null) {
            // msg.obj must be the String that PayRunnable sent; any other type throws
            // ClassCastException here.
            ATAlipayResultModel payResult = new ATAlipayResultModel((String) msg.obj);
            AppLog.debug("@@@@@@@@@@@ alipayResult  is  :   " + payResult.toString());
            String resultStatus = payResult.getResultStatus();
            // An empty or null status is dropped, so the callback hears nothing for that payment.
            if (!StringUtils.isEmpty(resultStatus)) {
                listener.onPayMessage(resultStatus);
            }
        } else {
            // With no listener the result is lost; the error is only logged.
            AppLog.errorWithException(getClass().getSimpleName(), new NullPointerException("Listener is null !"));
        }
    }
}
