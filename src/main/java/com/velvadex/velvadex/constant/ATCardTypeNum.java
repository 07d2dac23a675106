/*
 * Credit card types, each with a fixed numeric code from 101 to 105 read through getCode.
 */
package com.velvadex.velvadex.constant;

/**
 * 信用卡类型数字标识
 */
public enum ATCardTypeNum {
    VISA(101), MASTER(102),
    AMEX(103), JCB(104),
    DINER(105);

    private int code;

    ATCardTypeNum(int value) {
        this.code = value;
    }

    public int getCode() {
        return code;
    }
}
