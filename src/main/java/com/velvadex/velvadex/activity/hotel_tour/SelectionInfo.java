/*
 * Holds the hotel selector's filter values. first receives the chosen star-rating names and third
 * a sort code. toString joins all three into one labelled text.
 */
package com.velvadex.velvadex.activity.hotel_tour;

class SelectionInfo {
    final ATHotelSelectorActivity activity;
    public String first;
    public String second;
    public int third;

    SelectionInfo(ATHotelSelectorActivity activity) {
        this.activity = activity;
    }

    @Override
    public String toString() {
        return this.getClass().getSimpleName() + "fist is " + first + "\n sec is " + second + "\n third is " + third;
    }
}
