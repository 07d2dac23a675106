/*
 * Enumerates the front-end terminal types, each carrying a fixed integer code that getCode
 * returns.
 */
package com.velvadex.common.enums;

/**
 * 终端类型
 *
 */
public enum ATMFrontEndType {
    IOS(1),
    ANDROID(2),
    H5(3);

    private int code;

    ATMFrontEndType(int frontCode) {
        this.code = frontCode;
    }

    public int getCode() {
        return code;
    }
}
