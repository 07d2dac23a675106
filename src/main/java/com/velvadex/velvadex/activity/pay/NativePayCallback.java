/*
 * Contract of a payment presenter: accept a ready pay model, and validate one.
 */
package com.velvadex.velvadex.activity.pay;

import com.velvadex.velvadex.model.pay.ATNativePayModel;

public interface NativePayCallback {

    void onPayModelReady(ATNativePayModel payModel);

    boolean isPayModelValid(ATNativePayModel payModel);
}
