/*
 * Pairs a star rating's name and int value with a selected flag that is false until setSelect
 * changes it.
 */
package com.velvadex.velvadex.model.flight_hotel;

public class ATStarRating {
    private boolean Select;
    private String starRatingName;
    private int starRatingValue;

    /**
     * The boolean accessor uses the is prefix, so the bean property is select even though the
     * field is spelled Select.
     */
    public boolean isSelect() {
        return Select;
    }

    public void setSelect(boolean select) {
        Select = select;
    }

    public int getStarRatingValue() {
        return starRatingValue;
    }

    public void setStarRatingValue(int starRatingValue) {
        this.starRatingValue = starRatingValue;
    }

    public String getStarRatingName() {
        return starRatingName;
    }

    public void setStarRatingName(String starRatingName) {
        this.starRatingName = starRatingName;
    }
}
