/*
 * Lists online payment methods. toString gives each one a display label, while name() still
 * returns the constant name.
 */
package com.velvadex.velvadex.constant;

/**
 * 在线支付的支付方式类型
 */
public enum ATCardType {
    VISA, MASTERCARD, AMERICAN_EXPRESS, UNION_PAY, ALY_PAY;

    @Override
    public String toString() {
        String string;
        switch (this) {
            case VISA:
                string = "Visa";
                break;
            case MASTERCARD:
                string = "Master";
                break;
            case AMERICAN_EXPRESS:
                string = "YunTong";
                break;
            case UNION_PAY:
                string = "UnionPay";
                break;
            case ALY_PAY:
                string = "AliPay";
                break;
            // No current constant reaches this branch; any constant added later would fall back to
            // its name.
            default:
                string = super.toString();
        }
        return string;
    }
}
