/*
 * Runs the blocking Alipay SDK call for one order off the calling thread and posts the result
 * string to the payment's handler.
 */
package com.velvadex.velvadex.activity.pay.alipay;

import android.os.Message;

import com.alipay.sdk.app.PayTask;
import com.velvadex.velvadex.model.pay.ATNativePayModel;

class PayRunnable implements Runnable {

    final ATNativePayModel model;
    final AlipayPayment payment;

    PayRunnable(AlipayPayment payment, ATNativePayModel nativePayModel) {
        this.payment = payment;
        model = nativePayModel;
    }

    @Override
    public void run() {
        // PayTask blocks until the user finishes or leaves the payment, which is why this runs on
        // its own thread.
        PayTask alipay = new PayTask(payment.activity);
        // 参数1 = 拼接后的支付宝支付所需的加密数据
        // 参数2 = 是否显示加载框
        String result = alipay.pay(payment.buildOrderString(model), true);
        Message msg = new Message();
        msg.obj = result;
        // Hands the raw result to PayHandler on its looper thread.
        payment.handler.sendMessage(msg);

    }
}
