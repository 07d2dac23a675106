/*
 * Payment methods with non-contiguous, unordered integer values, so only getValue, not ordinal(),
 * gives the value.
 */
package com.velvadex.velvadex.api;

public enum ATHotelPayType {

    VISA(1),
    MASTER_CARD(20),
    ALIPAY(60),
    UNION_PAY(28),
    WEI_XIN_PAY(31),
    PAYPAL(21);

    private int value;

    ATHotelPayType(int value) {
        this.value = value;
    }

    public int getValue() {
        return value;
    }
}
