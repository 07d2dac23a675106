/*
 * Pairs domestic and international city kinds with the integers 1 and 2, which getValue returns.
 */
package com.velvadex.velvadex.api.enumerations;

public enum ATFlightHotelCityTypeEnum {

    // 国内城市
    DOMESTIC_CITY(1),

    // 国际城市
    INTERNATIONAL_CITY(2);

    private int value = 0;

    private ATFlightHotelCityTypeEnum(int value) {
        this.value = value;
    }

    public int getValue() {
        return value;
    }

}
