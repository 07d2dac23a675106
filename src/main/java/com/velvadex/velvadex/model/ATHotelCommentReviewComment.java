/*
 * Holds the text and details of a single review: title, reviewer, country, date, body and average
 * rating.
 */
package com.velvadex.velvadex.model;

/**
 * One hotel review.
 */
public class ATHotelCommentReviewComment {
    /**
     * The title and the comments are separate strings, so a review may have either one without the
     * other.
     */
    private String title;
    private String reviewerName;
    private String countryName;
    // Date text.
    private String createdDate;
    private String comments;
    /**
     * A float score that is 0 unless set, which a reader cannot tell apart from a real zero
     * rating.
     */
    private float avgReviewerRating;

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getReviewerName() {
        return reviewerName;
    }

    public void setReviewerName(String reviewerName) {
        this.reviewerName = reviewerName;
    }

    public String getCountryName() {
        return countryName;
    }

    public void setCountryName(String countryName) {
        this.countryName = countryName;
    }

    public String getCreatedDate() {
        return createdDate;
    }

    public void setCreatedDate(String createdDate) {
        this.createdDate = createdDate;
    }

    public String getComments() {
        return comments;
    }

    public void setComments(String comments) {
        this.comments = comments;
    }

    public float getAvgReviewerRating() {
        return avgReviewerRating;
    }

    public void setAvgReviewerRating(float avgReviewerRating) {
        this.avgReviewerRating = avgReviewerRating;
    }
}
