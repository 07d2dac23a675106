/*
 * Payment modes used for tracking, each tied to a fixed integer code read through getCode. The
 * codes are not contiguous, and UnionPay and Alipay each have a separate CNY variant (21 and 60).
 */
package com.velvadex.velvadex.constant;

/**支付类型
 * */

public enum ATPaymentTrackingCardType {
    ATPAYMENT_MODE_CREDITCARD(10), // 信用卡

    ATPAYMENT_MODE_UNIONPAY(20)// 银联支付

    , ATPAYMENT_MODE_UNIONPAYCNY(21)// 银联支付人民币

    , ATPAYMENT_MODE_ALIPAY(30)// 支付宝
    , ATPAYMENT_MODE_ALIPAYCNY(60)// 支付宝

    , ATPAYMENT_MODE_PAYPAL(40)//paypal
    , ATPAYMENT_MODE_WECHAT(50)// 微信
    , ATPAYMENT_MODE_VISA(101)// Visa
    , ATPAYMENT_MODE_MASTER(102);// Mastercard

    ATPaymentTrackingCardType(int code) {
        this.code = code;
    }

    public int getCode() {
        return code;
    }

    private int code;
}
