/*
 * Payment methods, each with a fixed integer code read through getCode: WECHAT is 0 and ALIPAY is
 * 1.
 */
package com.velvadex.velvadex.atpaymodel.pay_model_enum;

/**
 * Desc:支付方式
 */

public enum ATPaymentType {
    /**
     *  0:微信支付
     *  1: 阿里支付
     */
    WECHAT(0),

    ALIPAY(1) ;

    ATPaymentType (int code) {
        this.code = code ;
    }

    public int getCode() {
        return code;
    }

    private int code ;
}
