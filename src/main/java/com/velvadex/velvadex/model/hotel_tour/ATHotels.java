/*
 * Serializable description of one hotel within a hotel-and-tour package, with identity, location,
 * star rating, per-person rates and its list of ATRoom entries. Rates are kept as strings next to
 * an int additionalPrice. Each rate string has a boolean flag of matching name that is stored
 * independently, so setting a rate never sets its flag. The selection and best-deal booleans each
 * have two setters that write the same field, so callers may use either name.
 */
package com.velvadex.velvadex.model.hotel_tour;

import com.velvadex.velvadex.model.ATHotelDetailGenInfo;
import com.velvadex.velvadex.model.ATHotelDetailImage;

import java.io.Serializable;
import java.util.List;

/**
 * 酒店/团
 */

public class ATHotels implements Serializable {


    private String currencyCode;
    private String hotelID;
    private String hotelName;
    private String hotelPictureURL;
    private String location;
    private String city;
    private String country;
    /**
     * The three rate values are strings, not numbers, so a caller must parse them before any
     * arithmetic or numeric comparison.
     */
    private String avgRatePerPax;
    private String avgRatePerPaxSeparately;
    private String avgRatePerPaxInCNY;
    /**
     * These flags match the rate fields by name, but nothing in this class keeps a flag in step
     * with its value.
     */
    private boolean avgRatePerPaxSpecified;
    private boolean avgRatePerPaxSeparatelySpecified;
    private boolean avgRatePerPaxInCNYSpecified;
    /**
     * Read through isSelect() and written through either setIsSelect or setSelect; both setters
     * assign this same field.
     */
    private boolean isSelect;
    private boolean isBestDeal;
    /**
     * Rooms of this hotel; each ATRoom keeps its own selection flag, separate from this hotel's
     * isSelect.
     */
    private List<ATRoom> rooms;

    /**
     * Unlike the rate fields, this price is an int and defaults to 0 when not set.
     */
    private int additionalPrice;
    private String starRating;
    private String moreInfoLink;

    private ATHotelDetailGenInfo hotelGenInfo;
    /**
     * The field and its accessors use the spelling imgages; renaming the field changes its default
     * Java serialization form.
     */
    private List<ATHotelDetailImage> imgages;

    public ATHotelDetailGenInfo getHotelGenInfo() {
        return hotelGenInfo;
    }

    public void setHotelGenInfo(ATHotelDetailGenInfo hotelGenInfo) {
        this.hotelGenInfo = hotelGenInfo;
    }

    public List<ATHotelDetailImage> getImgages() {
        return imgages;
    }

    public void setImgages(List<ATHotelDetailImage> imgages) {
        this.imgages = imgages;
    }

    public int getAdditionalPrice() {
        return additionalPrice;
    }

    public void setAdditionalPrice(int additionalPrice) {
        this.additionalPrice = additionalPrice;
    }

    /**
     * Has the same effect as setSelect below; if the field changes, both setters need updating
     * because they write one value.
     */
    public void setIsSelect(boolean isSelect) {
        this.isSelect = isSelect;
    }

    public boolean isSelect() {
        return isSelect;
    }

    public void setSelect(boolean select) {
        isSelect = select;
    }

    public String getAvgRatePerPaxInCNY() {
        return avgRatePerPaxInCNY;
    }

    public void setAvgRatePerPaxInCNY(String avgRatePerPaxInCNY) {
        this.avgRatePerPaxInCNY = avgRatePerPaxInCNY;
    }

    public String getAvgRatePerPax() {
        return avgRatePerPax;
    }

    public void setAvgRatePerPax(String avgRatePerPax) {
        this.avgRatePerPax = avgRatePerPax;
    }

    public String getAvgRatePerPaxSeparately() {
        return avgRatePerPaxSeparately;
    }

    public void setAvgRatePerPaxSeparately(String avgRatePerPaxSeparately) {
        this.avgRatePerPaxSeparately = avgRatePerPaxSeparately;
    }

    public List<ATRoom> getRooms() {
        return rooms;
    }

    public void setRooms(List<ATRoom> rooms) {
        this.rooms = rooms;
    }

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

    public String getHotelPictureURL() {
        return hotelPictureURL;
    }

    public void setHotelPictureURL(String hotelPictureURL) {
        this.hotelPictureURL = hotelPictureURL;
    }

    public String getLocation() {
        return location;
    }

    public void setLocation(String location) {
        this.location = location;
    }

    public String getCity() {
        return city;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public String getCountry() {
        return country;
    }

    public void setCountry(String country) {
        this.country = country;
    }

    public boolean isAvgRatePerPaxSpecified() {
        return avgRatePerPaxSpecified;
    }

    public void setAvgRatePerPaxSpecified(boolean avgRatePerPaxSpecified) {
        this.avgRatePerPaxSpecified = avgRatePerPaxSpecified;
    }

    public boolean isAvgRatePerPaxSeparatelySpecified() {
        return avgRatePerPaxSeparatelySpecified;
    }

    public void setAvgRatePerPaxSeparatelySpecified(boolean avgRatePerPaxSeparatelySpecified) {
        this.avgRatePerPaxSeparatelySpecified = avgRatePerPaxSeparatelySpecified;
    }

    public boolean isAvgRatePerPaxInCNYSpecified() {
        return avgRatePerPaxInCNYSpecified;
    }

    public void setAvgRatePerPaxInCNYSpecified(boolean avgRatePerPaxInCNYSpecified) {
        this.avgRatePerPaxInCNYSpecified = avgRatePerPaxInCNYSpecified;
    }

    public boolean isAvgRatePerPaxSeparatelyInCNYSpecified() {
        return avgRatePerPaxSeparatelyInCNYSpecified;
    }

    public void setAvgRatePerPaxSeparatelyInCNYSpecified(boolean avgRatePerPaxSeparatelyInCNYSpecified) {
        this.avgRatePerPaxSeparatelyInCNYSpecified = avgRatePerPaxSeparatelyInCNYSpecified;
    }

    /**
     * Backing field for the accessor pair above; Java allows a field to be declared after the
     * methods that use it.
     */
    private boolean avgRatePerPaxSeparatelyInCNYSpecified;

    public boolean isBestDeal() {
        return isBestDeal;
    }

    public void setBestDeal(boolean bestDeal) {
        isBestDeal = bestDeal;
    }

    /**
     * Duplicate of setBestDeal; either one sets isBestDeal.
     */
    public void setIsBestDeal(boolean isBestDeal) {
        this.isBestDeal = isBestDeal;
    }

    public String getStarRating() {
        return starRating;
    }

    public void setStarRating(String starRating) {
        this.starRating = starRating;
    }

    public String getMoreInfoLink() {
        return moreInfoLink;
    }

    public void setMoreInfoLink(String moreInfoLink) {
        this.moreInfoLink = moreInfoLink;
    }

    public String getCurrencyCode() {
        return currencyCode;
    }

    public void setCurrencyCode(String currencyCode) {
        this.currencyCode = currencyCode;
    }

}
