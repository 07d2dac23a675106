/*
 * Payment modes that toString renders as mixed-case identifiers, such as "UnionPayCNY".
 */
package com.velvadex.velvadex.api;

public enum ATPaymentMode {

    CREDIT_CARD,
    UNION_PAY,
    UNION_PAY_CNY,
    ALIPAY,
    PAYPAL;

    @Override
    public String toString() {
        // Output differs from name() (UNION_PAY_CNY becomes "UnionPayCNY"), so valueOf on this
        // string throws.
        switch (this) {
            case CREDIT_CARD:
                return "CreditCard";
            case UNION_PAY:
                return "UnionPay";
            case UNION_PAY_CNY:
                return "UnionPayCNY";
            case ALIPAY:
                return "AliPay";
            case PAYPAL:
                return "PayPal";
            default:
                return super.toString();
        }
    }
}
