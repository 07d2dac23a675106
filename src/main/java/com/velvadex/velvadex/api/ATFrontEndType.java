/*
 * Client platform kinds; getValue gives 1 for iOS, 2 for Android and 3 for H5.
 */
package com.velvadex.velvadex.api;

public enum ATFrontEndType {

    IOS(1),
    ANDROID(2),
    H5(3);

    private int value;

    ATFrontEndType(int value) {
        this.value = value;
    }

    public int getValue() {
        return value;
    }
}
