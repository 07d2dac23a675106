/*
 * Serializable detail record for one hotel-and-tour package. It holds scalar package and
 * destination data, a list of ATHotels that each hold their own rooms, a list of tour infos and
 * one booking form object. Lists and arrays are stored and returned by reference, so a caller that
 * edits a returned list or array changes this object directly. Nothing here copies, checks or
 * fills defaults, so any unset reference reads as null.
 */
package com.velvadex.velvadex.model.hotel_tour;

import com.velvadex.velvadex.model.tour.ATTourBookingInfo;
import com.velvadex.velvadex.model.tour.ATTourInfo;

import java.io.Serializable;
import java.util.List;

/**
 * 酒店/团详情主体类
 */

public class ATHotelTourHDetail implements Serializable {


    private String countryCode;
    private String country;
    private String destCityCode;
    private String destCity;
    private String packageName;
    private String pictureURL;
    private int packageID;
    private String packageRefNo;
    private String inclusiveItem;

    /**
     * Hotels offered in the package; each ATHotels carries its own room list, giving a package,
     * hotel and room hierarchy.
     */
    private List<ATHotels> hotels;

    private List<ATTourInfo> tourInfos;

    private ATTourBookingInfo bookingFormInfo;

    /**
     * Default Java serialization keys on field names, so renaming this capitalised field alters
     * the serialized form, even though its accessors stay getLocationList and setLocationList.
     */
    private String[] LocationList;

    private String[] starRatingList;


    public String[] getLocationList() {
        return LocationList;
    }

    /**
     * Assigns without this. because the parameter, locationList, differs from the field only in
     * case.
     */
    public void setLocationList(String[] locationList) {
        LocationList = locationList;
    }

    /**
     * Returns the stored array itself, so writes to its elements show up in this object.
     */
    public String[] getStarRatingList() {
        return starRatingList;
    }

    public void setStarRatingList(String[] starRatingList) {
        this.starRatingList = starRatingList;
    }

    public List<ATHotels> getHotels() {
        return hotels;
    }

    public void setHotels(List<ATHotels> hotels) {
        this.hotels = hotels;
    }

    public String getCountryCode() {
        return countryCode;
    }

    public void setCountryCode(String countryCode) {
        this.countryCode = countryCode;
    }

    public String getCountry() {
        return country;
    }

    public void setCountry(String country) {
        this.country = country;
    }

    public String getDestCityCode() {
        return destCityCode;
    }

    public void setDestCityCode(String destCityCode) {
        this.destCityCode = destCityCode;
    }

    public String getDestCity() {
        return destCity;
    }

    public void setDestCity(String destCity) {
        this.destCity = destCity;
    }

    public String getPackageName() {
        return packageName;
    }

    public void setPackageName(String packageName) {
        this.packageName = packageName;
    }

    public String getPictureURL() {
        return pictureURL;
    }

    public void setPictureURL(String pictureURL) {
        this.pictureURL = pictureURL;
    }

    public int getPackageID() {
        return packageID;
    }

    public void setPackageID(int packageID) {
        this.packageID = packageID;
    }

    public String getPackageRefNo() {
        return packageRefNo;
    }

    public void setPackageRefNo(String packageRefNo) {
        this.packageRefNo = packageRefNo;
    }

    public String getInclusiveItem() {
        return inclusiveItem;
    }

    public void setInclusiveItem(String inclusiveItem) {
        this.inclusiveItem = inclusiveItem;
    }

    public List<ATTourInfo> getTourInfos() {
        return tourInfos;
    }

    public void setTourInfos(List<ATTourInfo> tourInfos) {
        this.tourInfos = tourInfos;
    }

    public ATTourBookingInfo getBookingFormInfo() {
        return bookingFormInfo;
    }

    public void setBookingFormInfo(ATTourBookingInfo bookingFormInfo) {
        this.bookingFormInfo = bookingFormInfo;
    }
}
