/*
 * Groups the general hotel facts that the hotel and hotel+tour detail screens share: names,
 * description, address, coordinates, stars, review score and count, and free Wi-Fi. Because the
 * class is Serializable, every field must stay serializable for the object to be written out.
 */
package com.velvadex.velvadex.model;

import java.io.Serializable;

/**
 * The general information of a hotel on the hotel and hotel+tour detail screens.
 */
public class ATHotelDetailGenInfo implements Serializable {
    private String hotelCode;
    private String hotelName;
    /**
     * A second name beside hotelName; the two are set separately.
     */
    private String hotelNameLocale;
    private String hotelDesc;
    private String hotelAddress;
    /**
     * The coordinates are strings; turning them into numbers with Double.parseDouble throws
     * NumberFormatException for non-numeric text.
     */
    private String latitude;
    private String longitude;
    // Starts with the star count, e.g. "5 stars".
    private String starRatingName;
    /**
     * The score is a float while the review count is a string, so the two are read differently.
     */
    private float hotelReviewScore;
    // "0" when the hotel has no reviews.
    private String hotelReviewCount;
    /**
     * False unless set.
     */
    private boolean freeWiFi;

    public String getHotelCode() {
        return hotelCode;
    }

    public void setHotelCode(String hotelCode) {
        this.hotelCode = hotelCode;
    }

    public String getHotelName() {
        return hotelName;
    }

    public void setHotelName(String hotelName) {
        this.hotelName = hotelName;
    }

    public String getHotelNameLocale() {
        return hotelNameLocale;
    }

    public void setHotelNameLocale(String hotelNameLocale) {
        this.hotelNameLocale = hotelNameLocale;
    }

    public String getHotelDesc() {
        return hotelDesc;
    }

    public void setHotelDesc(String hotelDesc) {
        this.hotelDesc = hotelDesc;
    }

    public String getHotelAddress() {
        return hotelAddress;
    }

    public void setHotelAddress(String hotelAddress) {
        this.hotelAddress = hotelAddress;
    }

    public String getLatitude() {
        return latitude;
    }

    public void setLatitude(String latitude) {
        this.latitude = latitude;
    }

    public String getLongitude() {
        return longitude;
    }

    public void setLongitude(String longitude) {
        this.longitude = longitude;
    }

    public String getStarRatingName() {
        return starRatingName;
    }

    public void setStarRatingName(String starRatingName) {
        this.starRatingName = starRatingName;
    }

    public float getHotelReviewScore() {
        return hotelReviewScore;
    }

    public void setHotelReviewScore(float hotelReviewScore) {
        this.hotelReviewScore = hotelReviewScore;
    }

    public String getHotelReviewCount() {
        return hotelReviewCount;
    }

    public void setHotelReviewCount(String hotelReviewCount) {
        this.hotelReviewCount = hotelReviewCount;
    }

    public boolean isFreeWiFi() {
        return freeWiFi;
    }

    public void setFreeWiFi(boolean freeWiFi) {
        this.freeWiFi = freeWiFi;
    }
}
