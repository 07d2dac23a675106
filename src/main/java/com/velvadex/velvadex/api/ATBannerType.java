/*
 * Banner categories; getValue gives the fixed integer 1, 2 or 3 for each one.
 */
package com.velvadex.velvadex.api;

public enum ATBannerType {

    HOME(1),
    ABROAD(2),
    ATTRACTIONS(3);

    private int value;

    ATBannerType(int value) {
        this.value = value;
    }

    public int getValue() {
        return value;
    }
}
