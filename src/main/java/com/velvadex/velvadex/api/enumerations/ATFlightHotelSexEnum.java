/*
 * Tags two forms of address with the integer codes 1 and 2, which getValue returns.
 */
package com.velvadex.velvadex.api.enumerations;

public enum ATFlightHotelSexEnum {

    // 先生
    MR(1),

    // 女士
    MS(2);

    private int value = 0;

    private ATFlightHotelSexEnum(int value) {
        this.value = value;
    }

    public int getValue() {
        return value;
    }

}
