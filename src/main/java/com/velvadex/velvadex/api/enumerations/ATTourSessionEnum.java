/*
 * Numbers five tour sessions from 0 to 4, matching the flag digits that ATTourSession prints,
 * which getValue returns.
 */
package com.velvadex.velvadex.api.enumerations;

public enum ATTourSessionEnum {
    MORNING_TOUR(0),
    AFTERNOON_TOUR(1),
    EVENING_TOUR(2),
    FULL_DAY_TOUR(3),
    NONE(4);

    private int value = 0;

    private ATTourSessionEnum(int value) {
        this.value = value;
    }

    public int getValue() {
        return value;
    }

}
