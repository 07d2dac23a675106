/*
 * Calendar kinds, each carrying a distinct integer code from 11 to 15 that getValue returns.
 */
package com.velvadex.velvadex.calendar;

public enum ATCalendarType {
    HOTEL(11), HOTEL_TOUR_DATA_INPUT(12), FLIGHT_TICKET(13), FLIGHT_HOTEL(14), ATTRACTIONS(15);

    private int value;

    ATCalendarType(int value) {
        this.value = value;
    }

    public int getValue() {
        return value;
    }
}
