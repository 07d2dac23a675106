/*
 * Hotel order stages in order; getValue returns 0 to 3 and matches ordinal().
 */
package com.velvadex.velvadex.api;

public enum ATHotelOrderStatus {

    HAVE_ORDER(0),
    PAID(1),
    CHECK_IN(2),
    CHECK_OUT(3);

    private int value;

    ATHotelOrderStatus(int value) {
        this.value = value;
    }

    public int getValue() {
        return value;
    }
}
