/*
 * Verification code purposes; getValue gives 1, 3 or 4, and no constant uses 2.
 */
package com.velvadex.velvadex.api;

public enum ATVerificationCodeType {

    SIGN_UP(1),
    MODIFY_PASSWORD(3),
    BIND_MOBILE(4);

    private int value;

    ATVerificationCodeType(int value) {
        this.value = value;
    }

    public int getValue() {
        return value;
    }
}
