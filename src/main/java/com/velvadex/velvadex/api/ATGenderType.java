/*
 * Gender options whose getValue returns 26 or 27, not the ordinal.
 */
package com.velvadex.velvadex.api;

public enum ATGenderType {

    MALE(26),
    FEMALE(27);

    private int value;

    ATGenderType(int value) {
        this.value = value;
    }

    public int getValue() {
        return value;
    }
}
