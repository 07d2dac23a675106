/*
 * Serializable bean for one package hotel: descriptive text, coordinates, rating and review
 * figures, a Wi-Fi flag and the price difference, plus its room and image lists. Almost every
 * value is kept as text, including the ID, coordinates and star rating, so callers must parse them
 * before any arithmetic or comparison. The lists are stored and returned by reference, so changes
 * made through a getter show in this object. isSelect is a flag the caller sets, and nothing here
 * ties it to the other fields.
 */
package com.velvadex.velvadex.model.flight_hotel;

import com.velvadex.velvadex.model.fht.ATHotelImages;

import java.io.Serializable;
import java.util.List;

/**
 * A hotel of a flight+hotel (or flight+hotel+tour) package, with its rooms. hotelID is the
 * number in text form.
 */
public class ATFlightHotelInfo implements Serializable {
    /**
     * Text form of the hotel number; compare it as a string or parse it first.
     */
    private String hotelID;
    private String hotelName;
    /**
     * A second name beside hotelName; nothing here chooses between the two.
     */
    private String hotelNameLocale;
    private String hotelDesc;
    private String hotelAddress;
    private String location;
    /**
     * Latitude and longitude are both strings; parse them before using them as numbers.
     */
    private String latitude;
    private String longitude;
    /**
     * Star rating as text, so "4" and "4.0" are different values unless parsed.
     */
    private String starRating;
    private String hotelPictureURL;
    // Review score and count as the service formats them ("0.0" and "0" when there are none).
    private String hotelReviewScore;
    private String hotelReviewCount;
    // 1 when the hotel has free Wi-Fi, 0 otherwise.
    private int isFreeWiFi;
    // The price difference to the package's default hotel.
    private int additionalPrice;
    /**
     * Returned by reference, so edits to the returned list change this hotel's rooms; it stays
     * null until set.
     */
    private List<ATFlightHotelRoom> rooms;
    private List<ATHotelImages> images;
    /**
     * Holds false until set; it is written through setIsSelect and read through isSelect.
     */
    private boolean isSelect;

    public String getHotelID() {
        return hotelID;
    }

    public void setHotelID(String hotelID) {
        this.hotelID = hotelID;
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

    public String getLocation() {
        return location;
    }

    public void setLocation(String location) {
        this.location = location;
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

    public String getStarRating() {
        return starRating;
    }

    public void setStarRating(String starRating) {
        this.starRating = starRating;
    }

    public String getHotelPictureURL() {
        return hotelPictureURL;
    }

    public void setHotelPictureURL(String hotelPictureURL) {
        this.hotelPictureURL = hotelPictureURL;
    }

    public String getHotelReviewScore() {
        return hotelReviewScore;
    }

    public void setHotelReviewScore(String hotelReviewScore) {
        this.hotelReviewScore = hotelReviewScore;
    }

    public String getHotelReviewCount() {
        return hotelReviewCount;
    }

    public void setHotelReviewCount(String hotelReviewCount) {
        this.hotelReviewCount = hotelReviewCount;
    }

    public int getIsFreeWiFi() {
        return isFreeWiFi;
    }

    public void setIsFreeWiFi(int isFreeWiFi) {
        this.isFreeWiFi = isFreeWiFi;
    }

    public int getAdditionalPrice() {
        return additionalPrice;
    }

    public void setAdditionalPrice(int additionalPrice) {
        this.additionalPrice = additionalPrice;
    }

    public List<ATFlightHotelRoom> getRooms() {
        return rooms;
    }

    public void setRooms(List<ATFlightHotelRoom> rooms) {
        this.rooms = rooms;
    }

    public List<ATHotelImages> getImages() {
        return images;
    }

    public void setImages(List<ATHotelImages> images) {
        this.images = images;
    }

    public boolean isSelect() {
        return isSelect;
    }

    public void setIsSelect(boolean isSelect) {
        this.isSelect = isSelect;
    }
}
