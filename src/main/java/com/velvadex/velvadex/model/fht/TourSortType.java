/*
 * Pairs a sort option's int value with its text; it has the same shape as FlightSortType but does
 * not implement Serializable.
 */
package com.velvadex.velvadex.model.fht;

public class TourSortType {

    private int sortValue;
    private String sortText;

    public int getSortValue() {
        return sortValue;
    }

    public void setSortValue(int sortValue) {
        this.sortValue = sortValue;
    }

    public String getSortText() {
        return sortText;
    }

    public void setSortText(String sortText) {
        this.sortText = sortText;
    }
}
