/*
 * Airport pickup choices that toString turns into the numeric strings "0" to "3" for requests.
 */
package com.velvadex.velvadex.api;

public enum ATAirportTransferType {

    NONE,
    TWOWAY,
    ARRIVAL,
    DAPART;

    //0=不接送机；1=预订双程；3=只订去程；2=只订回程
    @Override
    public String toString() {
        // The explicit cases happen to match ordinal(), but the codes stay fixed even if the
        // constants are reordered.
        switch (this) {
            case NONE:
                return "0";
            case TWOWAY:
                return "1";
            case ARRIVAL:
                return "2";
            case DAPART:
                return "3";
            default:
                return super.toString();
        }
    }
}
