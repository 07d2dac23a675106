/*
 * Holds the fixed integer limits and defaults the search screen reads through value, such as 1 to
 * 5 rooms, child ages 2 to 12 and at most 9 people.
 */
package com.velvadex.velvadex.activity.flight_hotel;

// 可选择房间的范围
enum RoomCondition {

    MIN_ADULT_NUM(1),
    MAX_ADULT_NUM(1),
    MIN_CHILD_NUM(0),
    MAX_CHILD_NUM(2),
    MAX_PEOPLE_NUM(9),
    MIN_ROOM_NUM(1),
    MAX_ROOM_NUM(5),
    MIN_CHILD_YEAR(2),
    MAX_CHILD_YEAR(12),
    FLIGHT_DEFAULT_DATA(2),
    FLIGHT_DEFAULT_ADD_DATA(2),
    FLIGHT_DEFAULT_DATA_FHT(5),
    FLIGHT_DEFAULT_ADD_DATA_FHT(5);

    public final int value;

    RoomCondition(int input) {
        this.value = input;
    }
}
