/*
 * Order types with integer codes 0 through 7 in declaration order, so for every constant getCode
 * equals ordinal().
 */
package com.velvadex.velvadex.constant;

/**
 * 订单类型枚举
 * 注：枚举跟Integer不同，它的相等判断可以用==
 */
public enum ATCommonPayType {
    HOTEL(0), FLIGHT(1),
    TOUR(2), RENT_CAR(3),
    FLIGHT_HOTEL_TOUR(4), FLIGHT_HOTEL(5),
    PICK_UP(6), HOTEL_TOUR(7);

    private int code;

    ATCommonPayType(int value) {
        this.code = value;
    }

    public int getCode() {
        return code;
    }
}
