/*
 * Numbers seven salutations from 0 to 6 in declaration order, with NONE as 6, which getValue
 * returns.
 */
package com.velvadex.velvadex.api.enumerations;

public enum ATTourSalutationEnum {

    MR(0),

    MRS(1),

    MDM(2),

    MSTR(3),

    MISS(4),

    DR(5),

    NONE(6);

    private int value = 0;

    private ATTourSalutationEnum(int value) {
        this.value = value;
    }

    public int getValue() {
        return value;
    }
}
