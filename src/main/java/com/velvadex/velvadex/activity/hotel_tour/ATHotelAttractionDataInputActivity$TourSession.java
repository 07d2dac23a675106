/*
 * Numbers the tour session choices 0 to 3 and hands each number back as a string.
 */
package com.velvadex.velvadex.activity.hotel_tour;

enum TourSession {
    MORNING(0),
    AFTERNOON(1),
    NIGHT(2),
    ALL_DAY(3);

    private int value = 0;

    TourSession(int value) {
        this.value = value;
    }

    public String getValue() {
        return String.valueOf(value);
    }
}
