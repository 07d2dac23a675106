/*
 * Product-type constants, each with a fixed integer code from 1 to 6 in declaration order, read
 * through getCode.
 */
package com.velvadex.velvadex.constant;

public enum ATPaymentTrackingProductType {

    // 酒店
    H(1)
    // 机票
    , F(2)

    , FH(3)
    // 门票
    , T(4)
    , HT(5)
    , FHT(6);

    ATPaymentTrackingProductType(int code) {
        this.code = code;
    }


    public int getCode() {
        return code;
    }

    private int code;

}
