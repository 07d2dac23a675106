/*
 * Numbers four traveller kinds from 0 to 3 in declaration order, which getValue returns.
 */
package com.velvadex.velvadex.api.enumerations;

public enum ATTourTravellerTypeEnum {

    ADULT(0),

    CHILD(1),

    INFANT(2),

    SENIOR_CITIZEN(3);

    private int value = 0;

    private ATTourTravellerTypeEnum(int value) {
        this.value = value;
    }

    public int getValue() {
        return value;
    }
}
