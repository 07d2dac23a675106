/*
 * Gathers the result of a tour price search for one package. It holds location and package
 * details, an ATTourBookingInfo object for the booking form, the ATTourInfo entries for the tours
 * involved, and a list of ATTourPrices.
 */
package com.velvadex.velvadex.model.tour;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class ATTourSearchPrice implements Serializable {
    private String countryCode;
    private String country;
    private String destCityCode;
    private String destCity;
    private String packageName;
    private String pictureURL;
    /**
     * packageID is an int here, while ATTourDetail and ATTourList keep it as a String. Converting
     * between them needs parsing, and this field reads 0 until set.
     */
    private int packageID;
    private String inclusiveItem;
    /**
     * A single nested object that reads null until setBookingFormInfo runs. The getter returns the
     * same reference that was stored.
     */
    private ATTourBookingInfo bookingFormInfo;
    private List<ATTourInfo> tourInfos;
    /**
     * Declared as a List, but its setter accepts only an ArrayList.
     */
    private List<ATTourPrices> prices;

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

    public String getInclusiveItem() {
        return inclusiveItem;
    }

    public void setInclusiveItem(String inclusiveItem) {
        this.inclusiveItem = inclusiveItem;
    }

    public ATTourBookingInfo getBookingFormInfo() {
        return bookingFormInfo;
    }

    public void setBookingFormInfo(ATTourBookingInfo bookingFormInfo) {
        this.bookingFormInfo = bookingFormInfo;
    }

    public List<ATTourInfo> getTourInfos() {
        return tourInfos;
    }

    public void setTourInfos(List<ATTourInfo> tourInfos) {
        this.tourInfos = tourInfos;
    }

    public List<ATTourPrices> getPrices() {
        return prices;
    }

    /**
     * Accepts only an ArrayList. A caller holding another List type, such as one from List.of or
     * Arrays.asList, must copy it into an ArrayList first, while getPrices still hands back a
     * plain List.
     */
    public void setPrices(ArrayList<ATTourPrices> prices) {
        this.prices = prices;
    }
}
