/*
 * Category codes 1 and 2, matching those the red packet adapter tests.
 */
package com.velvadex.velvadex.api.enumerations;

/**
 * 红包类别
 */
public enum ATRedPackageEnum {

    HOTEL(1),TOUR(2);

    private int value;
 
    ATRedPackageEnum(int value) {
        this.value = value;
    }
 
    public int getValue() {
        return value;
    }
}
