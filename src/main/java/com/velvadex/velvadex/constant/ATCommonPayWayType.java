/*
 * Payment methods with integer codes that are neither sequential nor in declaration order, so use
 * getCode and not ordinal().
 */
package com.velvadex.velvadex.constant;

/**
 * 支付方式类型
 */
public enum ATCommonPayWayType {
    CREDIT_CARD(10), UNION_PAY(20),
    UNIONPAY_CNY(21), ALIPAY(30), ALIPAYCNY(60),
    WEI_XIN_PAY(50), PAYPAL(40);


    private int code;

    ATCommonPayWayType(int value) {
        this.code = value;
    }

    public int getCode() {
        return code;
    }
}
