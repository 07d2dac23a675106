/*
 * Groups a hotel's review comments and review ratings as two separate lists, stored and returned
 * by reference without copying. Nothing pairs a comment with a rating, and each list is null until
 * set.
 */
package com.velvadex.velvadex.model;

import java.util.List;

public class ATHotelComment {

    private List<ATHotelCommentReviewComment> reviewCommentsList;
    private List<ATHotelCommentReviewRating> reviewRatingsList;

    public List<ATHotelCommentReviewComment> getReviewCommentsList() {
        return reviewCommentsList;
    }

    public void setReviewCommentsList(List<ATHotelCommentReviewComment> reviewCommentsList) {
        this.reviewCommentsList = reviewCommentsList;
    }

    public List<ATHotelCommentReviewRating> getReviewRatingsList() {
        return reviewRatingsList;
    }

    public void setReviewRatingsList(List<ATHotelCommentReviewRating> reviewRatingsList) {
        this.reviewRatingsList = reviewRatingsList;
    }

}
