/*
 * Turns hotel star ratings into digit strings through toString, from "2" for TWO_STAR up to "5"
 * for FIVE_STAR.
 */
package com.velvadex.velvadex.api.enumerations;

public enum ATHotelStarEnum {

    TWO_STAR,

    THREE_STAR,

    FOUR_STAR,

    FIVE_STAR;

    @Override
    public String toString() {
        String des;
        switch (this) {
            case TWO_STAR:
                des = "2";
                break;

            case THREE_STAR:
                des = "3";
                break;

            case FOUR_STAR:
                des = "4";
                break;

            case FIVE_STAR:
                des = "5";
                break;

            // No current constant reaches this branch, because each one has its own case.
            default:
                des = super.toString();
                break;
        }
        return des;
    }

}
