/*
 * Holds one rating entry as two strings, a scoring scale ID and a dimension name. Because the ID
 * is text, any numeric use needs parsing; both stay null until set.
 */
package com.velvadex.velvadex.model;

public class ATHotelCommentReviewRating {

    private String scoringScaleID;

    private String ratingDimensionName;


    public String getScoringScaleID() {
        return scoringScaleID;
    }

    public void setScoringScaleID(String scoringScaleID) {
        this.scoringScaleID = scoringScaleID;
    }

    public String getRatingDimensionName() {
        return ratingDimensionName;
    }

    public void setRatingDimensionName(String ratingDimensionName) {
        this.ratingDimensionName = ratingDimensionName;
    }
}
