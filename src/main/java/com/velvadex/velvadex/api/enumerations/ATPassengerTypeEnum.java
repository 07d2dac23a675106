/*
 * Gives adult and child passengers the integer codes 1 and 2, which getValue returns.
 */
package com.velvadex.velvadex.api.enumerations;

public enum ATPassengerTypeEnum {

    // 成人
    ADULT(1),

    // 儿童
    CHILD(2);

    private int value = 0;

    private ATPassengerTypeEnum(int value) {
        this.value = value;
    }

    public int getValue() {
        return value;
    }

}
