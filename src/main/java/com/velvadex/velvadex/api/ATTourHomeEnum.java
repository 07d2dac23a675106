/*
 * Tour home tabs; getValue gives 1 for tickets and 2 for hotel-plus-tour.
 */
package com.velvadex.velvadex.api;

public enum ATTourHomeEnum {

    TOUR(1),//门票
    HOTEL_TOUR(2);//酒+景
    private int value;

    ATTourHomeEnum(int value) {
        this.value = value;
    }

    public int getValue() {
        return value;
    }

}
