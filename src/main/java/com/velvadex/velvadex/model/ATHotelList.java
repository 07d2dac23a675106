/*
 * Holds one hotel's summary entry: identifiers, names, location, review and star figures, average
 * prices, a front page image, and perk flags with their title and description texts. Each method
 * reads or writes a single field with no parsing or checks. Review counts, scores, ratings and
 * prices are all Strings, so any arithmetic or sorting on them needs conversion by the caller. The
 * class is Serializable with no declared serialVersionUID, so Java computes one from its
 * structure, and field changes make earlier serialized forms unreadable.
 */
package com.velvadex.velvadex.model;

import java.io.Serializable;

/**
 * After construction every String is null and every boolean is false.
 */
public class ATHotelList implements Serializable {
    private String category;
    private String hotelNameLocale;
    private String location;
    /**
     * hotelCode and hotelID are separate Strings; neither is set from the other, so callers fill
     * each one they need.
     */
    private String hotelCode;
    private String hotelID;
    private String hotelName;
    /**
     * Kept as text, so sorting these Strings compares them character by character and "9" sorts
     * after "10".
     */
    private String hotelReviewCount;
    private String hotelReviewScore;
    private String avgPrice;
    /**
     * A String here but an int in ATHotelDetailRoom, so copying between the two needs
     * Integer.parseInt or String.valueOf.
     */
    private String avgPriceCNY;
    private String starRating;
    private String frontPgImage;
    /**
     * Five perk flags; cash reward appears only in this class and not in ATHotelDetailRoom, and
     * isFreeWifi is the only flag without Title and Desc texts.
     */
    private boolean isCashRebate;
    private boolean isCashReward;
    private boolean isFreeTransfer;
    private boolean isFreeCityTour;
    private boolean isFreeWifi;
    /**
     * Title and Desc texts are stored independently of their flags; clearing a flag does not clear
     * its texts.
     */
    private String isCashRebateTitle;
    private String isCashRebateDesc;
    private String isCashRewardTitle;
    private String isCashRewardDesc;
    private String isFreeTransferTitle;
    private String isFreeCityTourTitle;
    private String isFreeTransferDesc;
    private String isFreeCityTourDesc;

    public String getAvgPriceCNY() {
        return avgPriceCNY;
    }

    public void setAvgPriceCNY(String avgPriceCNY) {
        this.avgPriceCNY = avgPriceCNY;
    }

    public String getIsCashRebateTitle() {
        return isCashRebateTitle;
    }

    public void setIsCashRebateTitle(String isCashRebateTitle) {
        this.isCashRebateTitle = isCashRebateTitle;
    }

    public String getIsCashRebateDesc() {
        return isCashRebateDesc;
    }

    public void setIsCashRebateDesc(String isCashRebateDesc) {
        this.isCashRebateDesc = isCashRebateDesc;
    }

    public String getIsCashRewardTitle() {
        return isCashRewardTitle;
    }

    public void setIsCashRewardTitle(String isCashRewardTitle) {
        this.isCashRewardTitle = isCashRewardTitle;
    }

    public String getIsCashRewardDesc() {
        return isCashRewardDesc;
    }

    public void setIsCashRewardDesc(String isCashRewardDesc) {
        this.isCashRewardDesc = isCashRewardDesc;
    }

    public String getIsFreeTransferTitle() {
        return isFreeTransferTitle;
    }

    public void setIsFreeTransferTitle(String isFreeTransferTitle) {
        this.isFreeTransferTitle = isFreeTransferTitle;
    }

    public String getIsFreeCityTourTitle() {
        return isFreeCityTourTitle;
    }

    public void setIsFreeCityTourTitle(String isFreeCityTourTitle) {
        this.isFreeCityTourTitle = isFreeCityTourTitle;
    }


    public String getIsFreeTransferDesc() {
        return isFreeTransferDesc;
    }

    public void setIsFreeTransferDesc(String isFreeTransferDesc) {
        this.isFreeTransferDesc = isFreeTransferDesc;
    }

    public String getIsFreeCityTourDesc() {
        return isFreeCityTourDesc;
    }

    public void setIsFreeCityTourDesc(String isFreeCityTourDesc) {
        this.isFreeCityTourDesc = isFreeCityTourDesc;
    }

    public String getCategory() {
        return category;
    }

    public void setCategory(String category) {
        this.category = category;
    }

    public String getHotelNameLocale() {
        return hotelNameLocale;
    }

    public void setHotelNameLocale(String hotelNameLocale) {
        this.hotelNameLocale = hotelNameLocale;
    }

    public String getAvgPrice() {
        return avgPrice;
    }

    public void setAvgPrice(String avgPrice) {
        this.avgPrice = avgPrice;
    }

    public String getFrontPgImage() {
        return frontPgImage;
    }

    public void setFrontPgImage(String frontPgImage) {
        this.frontPgImage = frontPgImage;
    }


    public String getHotelName() {
        return hotelName;
    }

    public void setHotelName(String hotelName) {
        this.hotelName = hotelName;
    }

    public String getHotelReviewCount() {
        return hotelReviewCount;
    }

    public void setHotelReviewCount(String hotelReviewCount) {
        this.hotelReviewCount = hotelReviewCount;
    }

    public String getHotelReviewScore() {
        return hotelReviewScore;
    }

    public void setHotelReviewScore(String hotelReviewScore) {
        this.hotelReviewScore = hotelReviewScore;
    }

    public String getStarRating() {
        return starRating;
    }

    public void setStarRating(String starRating) {
        this.starRating = starRating;
    }

    public String getLocation() {
        return location;
    }

    public void setLocation(String location) {
        this.location = location;
    }

    public String getHotelCode() {
        return hotelCode;
    }

    public void setHotelCode(String hotelCode) {
        this.hotelCode = hotelCode;
    }

    /**
     * Each boolean has exactly one reader, isX(), and one writer, setIsX(boolean).
     */
    public boolean isCashRebate() {
        return isCashRebate;
    }

    public void setIsCashRebate(boolean isCashRebate) {
        this.isCashRebate = isCashRebate;
    }

    public boolean isCashReward() {
        return isCashReward;
    }

    public void setIsCashReward(boolean isCashReward) {
        this.isCashReward = isCashReward;
    }

    public boolean isFreeCityTour() {
        return isFreeCityTour;
    }

    public void setIsFreeCityTour(boolean isFreeCityTour) {
        this.isFreeCityTour = isFreeCityTour;
    }

    public boolean isFreeTransfer() {
        return isFreeTransfer;
    }

    public void setIsFreeTransfer(boolean isFreeTransfer) {
        this.isFreeTransfer = isFreeTransfer;
    }

    public boolean isFreeWifi() {
        return isFreeWifi;
    }

    public void setIsFreeWifi(boolean isFreeWifi) {
        this.isFreeWifi = isFreeWifi;
    }

    /**
     * Returns null until setHotelID runs; nothing ties it to hotelCode.
     */
    public String getHotelID() {
        return hotelID;
    }

    public void setHotelID(String hotelID) {
        this.hotelID = hotelID;
    }
}
