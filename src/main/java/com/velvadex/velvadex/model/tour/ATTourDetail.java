/*
 * Holds the full description of one tour package as a mutable bean. It covers location, sales and
 * departure windows, passenger and child-age limits, and nested lists of tours, gallery images and
 * prices. Each field is read and written only through its own getter and setter, which perform no
 * checks and apply no defaults. Until a setter runs, ints read 0, the boolean reads false, and
 * every String and list reads null. The tours list holds ATTours objects, so each package reaches
 * its individual tours through getTours.
 */
package com.velvadex.velvadex.model.tour;

import java.io.Serializable;
import java.util.List;

/**
 * Java serialization of an instance also writes the nested lists. It succeeds only when each list
 * and every element in it is itself serializable.
 */
public class ATTourDetail implements Serializable {
    private String country;
    private String countryCode;
    private String destCityCode;
    private String destCity;
    private String packageName;
    private String packageRefNo;
    private String numberId;
    private String pictureURL;
    /**
     * The sales and departure window bounds are raw Strings. Nothing here parses or compares them,
     * so each keeps whatever format the setter was given, and a from value can come after its to
     * value without complaint.
     */
    private String salesFrom;
    private String salesTo;
    private String departValidFrom;
    private String departValidTo;
    private String inclusiveItem;
    private String termsConditions;
    /**
     * defaultDepartStartDate and minPaxType are also unparsed Strings, stored and returned exactly
     * as set.
     */
    private String defaultDepartStartDate;
    private String minPaxType;
    /**
     * minPax, maxAdult and the two child age bounds are plain ints with no range checks. An unset
     * value reads as 0, which looks the same as an explicit zero, and childAgeMin may exceed
     * childAgeMax.
     */
    private int minPax;
    private int maxAdult;
    private int childAgeMin;
    private int childAgeMax;
    /**
     * Defaults to false until setOnlyForAdult is called. No other field here reads it, so it does
     * not change childAgeMin, childAgeMax or maxAdult.
     */
    private boolean onlyForAdult;
    private List<ATTours> tours;
    private List<ATImageGallerie> imageGalleries;
    private List<ATTourDetailPrice> priceInfo;
    /**
     * These package-level lists are separate from the per-tour values in ATTours, which keeps its
     * own tourFrequency list and a single long playTime. Nothing in this class keeps the two sets
     * in step.
     */
    private List<Integer> tourFrequence;
    private List<Long> playTime;
    /**
     * maxPax sits apart from minPax, and nothing checks that maxPax is at least minPax. Both read
     * 0 when unset.
     */
    private int maxPax;
    private int maxExtensionNight;
    /**
     * packageID is a String here, while ATTourSearchPrice stores its packageID as an int. Moving a
     * value between the two needs a conversion, and a non-numeric ID has no int form.
     */
    private String packageID;
    private int minDuration;
    private int childOrAdult;

    /**
     * Returns the stored list itself, not a copy, so a caller that changes it changes this object.
     * The other list getters here work the same way.
     */
    public List<Long> getPlayTime() {
        return playTime;
    }

    /**
     * Stores the caller's list reference as given, null included. Later changes made through that
     * reference show up in this object.
     */
    public void setPlayTime(List<Long> playTime) {
        this.playTime = playTime;
    }

    public List<Integer> getTourFrequence() {
        return tourFrequence;
    }

    public void setTourFrequence(List<Integer> tourFrequence) {
        this.tourFrequence = tourFrequence;
    }

    public int getMaxPax() {
        return maxPax;
    }

    public void setMaxPax(int maxPax) {
        this.maxPax = maxPax;
    }

    public int getMaxExtensionNight() {
        return maxExtensionNight;
    }

    public void setMaxExtensionNight(int maxExtensionNight) {
        this.maxExtensionNight = maxExtensionNight;
    }

    public int getMinDuration() {
        return minDuration;
    }

    public void setMinDuration(int minDuration) {
        this.minDuration = minDuration;
    }

    public int getChildOrAdult() {
        return childOrAdult;
    }

    public void setChildOrAdult(int childOrAdult) {
        this.childOrAdult = childOrAdult;
    }

    public String getPackageID() {
        return packageID;
    }

    public void setPackageID(String packageID) {
        this.packageID = packageID;
    }

    public String getNumberId() {
        return numberId;
    }

    public void setNumberId(String numberId) {
        this.numberId = numberId;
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

    public List<ATTours> getTours() {
        return tours;
    }

    /**
     * Replaces the whole tours list reference. Entries are never merged, so passing null drops
     * every tour this object held.
     */
    public void setTours(List<ATTours> tours) {
        this.tours = tours;
    }

    public List<ATImageGallerie> getImageGalleries() {
        return imageGalleries;
    }

    public void setImageGalleries(List<ATImageGallerie> imageGalleries) {
        this.imageGalleries = imageGalleries;
    }

    public List<ATTourDetailPrice> getPriceInfo() {
        return priceInfo;
    }

    public void setPriceInfo(List<ATTourDetailPrice> priceInfo) {
        this.priceInfo = priceInfo;
    }
}
