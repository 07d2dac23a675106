/*
 * Holds day offsets that ATAirlineTicketActivity adds to today when moving stored travel dates
 * forward.
 */
package com.velvadex.velvadex.activity.flight;

/**
 * @description:date left offset days
 */
enum FlightDate {

    SINGLE_START_DATE(1),
    START_DATE(2),
    END_DATE(4),
    SINGLE_END_DATE(2);

    private int value;

    FlightDate(int value) {
        this.value = value;
    }

    public int getValue() {
        return value;
    }
}
