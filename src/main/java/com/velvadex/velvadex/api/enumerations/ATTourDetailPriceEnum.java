/*
 * Numbers the adult and child price kinds from zero, as 0 and 1, which getValue returns.
 */
package com.velvadex.velvadex.api.enumerations;

public enum ATTourDetailPriceEnum {

    ADULT_PRICE(0),

    CHILD_PRICE(1);


    private int value = 0;

    private ATTourDetailPriceEnum(int value) {
        this.value = value;
    }

    public int getValue() {
        return value;
    }
}
