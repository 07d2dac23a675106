/*
 * Gathers one tour package in a single Serializable bean. It holds departure and destination
 * cities as code and name pairs, the package identity and picture, and the country. It also holds
 * the sales and departure validity windows, inclusion and terms text, traveller limits, child age
 * bounds, duration values, the tours in the package and an image gallery. There is no logic, so
 * any rule between fields is left to the code that fills and reads it; setters store values
 * unchecked and getters return them as stored.
 */
package com.velvadex.velvadex.model.fht;

import com.velvadex.velvadex.model.tour.ATImageGallerie;

import java.io.Serializable;
import java.util.List;

public class ATFHTTourDetail implements Serializable {

    /**
     * A String here, whereas ATTourPackage keeps packageID as an int, so moving an ID between the
     * two needs formatting or parsing, and parsing fails on non-numeric text.
     */
    private String packageID;
    /**
     * Each city is kept as a code and a name in separate fields, and nothing keeps a code and its
     * name in step.
     */
    private String departCityCode;
    private String departCityName;
    private String destCityCode;
    private String destCityName;
    private String packageName;
    private String pictureURL;
    private String countryCode;
    private String country;
    /**
     * Kept alongside destCityName and destCityCode with no link between them, so each must be set
     * on its own.
     */
    private String destCity;
    /**
     * Sales and departure bounds are plain Strings; this class neither parses them nor checks that
     * a from value comes before its to value.
     */
    private String salesFrom;
    private String salesTo;
    private String departValidFrom;
    private String departValidTo;
    private String inclusiveItem;
    private String termsConditions;
    private String defaultDepartStartDate;
    /**
     * A String kept next to the int minPax; the class does not tie the two together.
     */
    private String minPaxType;
    /**
     * minPax, maxPax and maxAdult are not compared with each other, and each defaults to 0 when
     * never set.
     */
    private int minPax;
    private int maxPax;
    private int maxAdult;
    /**
     * No check that childAgeMin is at most childAgeMax; both default to 0.
     */
    private int childAgeMin;
    private int childAgeMax;
    /**
     * Stored apart from the child age bounds and childOrAdult; setting it changes none of them.
     */
    private boolean onlyForAdult;
    private String numberId;
    private int childOrAdult;
    /**
     * Both duration values are whole numbers that default to 0; the class does no arithmetic with
     * them.
     */
    private int minDuration;
    private int maxExtensionNight;
    /**
     * Each tour entry is an ATFHTTour, so the package carries full tour data including options,
     * sessions and blockout dates.
     */
    private List<ATFHTTour> tours;
    private List<ATImageGallerie> images;
    /**
     * Kept next to packageID as a separate String; neither is derived from the other.
     */
    private String packageRefNo;

    public String getDepartCityCode() {
        return departCityCode;
    }

    public void setDepartCityCode(String departCityCode) {
        this.departCityCode = departCityCode;
    }

    public String getDepartCityName() {
        return departCityName;
    }

    public void setDepartCityName(String departCityName) {
        this.departCityName = departCityName;
    }

    public String getDestCityCode() {
        return destCityCode;
    }

    public void setDestCityCode(String destCityCode) {
        this.destCityCode = destCityCode;
    }

    public String getDestCityName() {
        return destCityName;
    }

    public void setDestCityName(String destCityName) {
        this.destCityName = destCityName;
    }

    /**
     * Returns the stored list itself, so a caller that adds or removes entries changes this
     * object's tours.
     */
    public List<ATFHTTour> getTours() {
        return tours;
    }

    public void setTours(List<ATFHTTour> tours) {
        this.tours = tours;
    }

    public List<ATImageGallerie> getImages() {
        return images;
    }

    public void setImages(List<ATImageGallerie> images) {
        this.images = images;
    }

    public String getPackageName() {
        return packageName;
    }

    public void setPackageName(String packageName) {
        this.packageName = packageName;
    }

    public String getPackageID() {
        return packageID;
    }

    public void setPackageID(String packageID) {
        this.packageID = packageID;
    }

    public String getPackageRefNo() {
        return packageRefNo;
    }

    public void setPackageRefNo(String packageRefNo) {
        this.packageRefNo = packageRefNo;
    }

    public String getPictureURL() {
        return pictureURL;
    }

    public void setPictureURL(String pictureURL) {
        this.pictureURL = pictureURL;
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

    public String getDestCity() {
        return destCity;
    }

    public void setDestCity(String destCity) {
        this.destCity = destCity;
    }

    public String getSalesFrom() {
        return salesFrom;
    }

    public void setSalesFrom(String salesFrom) {
        this.salesFrom = salesFrom;
    }

    public String getSalesTo() {
        return salesTo;
    }

    public void setSalesTo(String salesTo) {
        this.salesTo = salesTo;
    }

    public String getDepartValidFrom() {
        return departValidFrom;
    }

    public void setDepartValidFrom(String departValidFrom) {
        this.departValidFrom = departValidFrom;
    }

    public String getDepartValidTo() {
        return departValidTo;
    }

    public void setDepartValidTo(String departValidTo) {
        this.departValidTo = departValidTo;
    }

    public String getInclusiveItem() {
        return inclusiveItem;
    }

    public void setInclusiveItem(String inclusiveItem) {
        this.inclusiveItem = inclusiveItem;
    }

    public String getTermsConditions() {
        return termsConditions;
    }

    public void setTermsConditions(String termsConditions) {
        this.termsConditions = termsConditions;
    }

    public String getDefaultDepartStartDate() {
        return defaultDepartStartDate;
    }

    public void setDefaultDepartStartDate(String defaultDepartStartDate) {
        this.defaultDepartStartDate = defaultDepartStartDate;
    }

    public String getMinPaxType() {
        return minPaxType;
    }

    public void setMinPaxType(String minPaxType) {
        this.minPaxType = minPaxType;
    }

    public int getMinPax() {
        return minPax;
    }

    public void setMinPax(int minPax) {
        this.minPax = minPax;
    }

    public int getMaxPax() {
        return maxPax;
    }

    public void setMaxPax(int maxPax) {
        this.maxPax = maxPax;
    }

    public int getMaxAdult() {
        return maxAdult;
    }

    public void setMaxAdult(int maxAdult) {
        this.maxAdult = maxAdult;
    }

    public int getChildAgeMin() {
        return childAgeMin;
    }

    public void setChildAgeMin(int childAgeMin) {
        this.childAgeMin = childAgeMin;
    }

    public int getChildAgeMax() {
        return childAgeMax;
    }

    public void setChildAgeMax(int childAgeMax) {
        this.childAgeMax = childAgeMax;
    }

    public boolean isOnlyForAdult() {
        return onlyForAdult;
    }

    public void setOnlyForAdult(boolean onlyForAdult) {
        this.onlyForAdult = onlyForAdult;
    }

    public String getNumberId() {
        return numberId;
    }

    public void setNumberId(String numberId) {
        this.numberId = numberId;
    }

    public int getChildOrAdult() {
        return childOrAdult;
    }

    public void setChildOrAdult(int childOrAdult) {
        this.childOrAdult = childOrAdult;
    }

    public int getMinDuration() {
        return minDuration;
    }

    public void setMinDuration(int minDuration) {
        this.minDuration = minDuration;
    }

    public int getMaxExtensionNight() {
        return maxExtensionNight;
    }

    public void setMaxExtensionNight(int maxExtensionNight) {
        this.maxExtensionNight = maxExtensionNight;
    }
}
