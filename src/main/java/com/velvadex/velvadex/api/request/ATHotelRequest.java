/*
 * One bean serves two queries. The list query sets place, dates, party, paging, sort and filters.
 * The information query sets hotelID alone, so every other field goes out as null, 0 or false.
 */
package com.velvadex.velvadex.api.request;

/**
 * The hotel list query (and, with hotelID alone, the hotel information query). Dates are date
 * text; empty filters are left null.
 */
public class ATHotelRequest {
    private String hotelID;
    private String cultureName;
    private String partnerCode;
    /**
     * The place of the list is given by country ISO code and city name, both text.
     */
    private String countryISOCode;
    private String cityName;
    /**
     * The dates are plain text, so nothing here checks that check-out comes after check-in.
     */
    private String checkInDate;
    private String checkOutDate;
    /**
     * Party counts are ints and read as 0 when unset.
     */
    private int numRoom;
    private int numAdult;
    private int numChild;
    /**
     * Both flags are false until set.
     */
    private boolean instantConfirmation;
    private boolean allOccupancy;
    /**
     * pageIndex and pageSize select one page of results; both are 0 until set.
     */
    private int pageIndex;
    private int pageSize;
    /**
     * The sort and the three filters are single strings, not lists as in the filterFields of
     * ATFHTTourListRequest, so each holds at most one text value.
     */
    private String sortType;
    private String starRating;
    private String category;
    private String locationList;

    public String getHotelID() {
        return hotelID;
    }

    public void setHotelID(String hotelID) {
        this.hotelID = hotelID;
    }

    public String getCultureName() {
        return cultureName;
    }

    public void setCultureName(String cultureName) {
        this.cultureName = cultureName;
    }

    public String getPartnerCode() {
        return partnerCode;
    }

    public void setPartnerCode(String partnerCode) {
        this.partnerCode = partnerCode;
    }

    public String getCountryISOCode() {
        return countryISOCode;
    }

    public void setCountryISOCode(String countryISOCode) {
        this.countryISOCode = countryISOCode;
    }

    public String getCityName() {
        return cityName;
    }

    public void setCityName(String cityName) {
        this.cityName = cityName;
    }

    public String getCheckInDate() {
        return checkInDate;
    }

    public void setCheckInDate(String checkInDate) {
        this.checkInDate = checkInDate;
    }

    public String getCheckOutDate() {
        return checkOutDate;
    }

    public void setCheckOutDate(String checkOutDate) {
        this.checkOutDate = checkOutDate;
    }

    public int getNumRoom() {
        return numRoom;
    }

    public void setNumRoom(int numRoom) {
        this.numRoom = numRoom;
    }

    public int getNumAdult() {
        return numAdult;
    }

    public void setNumAdult(int numAdult) {
        this.numAdult = numAdult;
    }

    public int getNumChild() {
        return numChild;
    }

    public void setNumChild(int numChild) {
        this.numChild = numChild;
    }

    public boolean isInstantConfirmation() {
        return instantConfirmation;
    }

    public void setInstantConfirmation(boolean instantConfirmation) {
        this.instantConfirmation = instantConfirmation;
    }

    public boolean isAllOccupancy() {
        return allOccupancy;
    }

    public void setAllOccupancy(boolean allOccupancy) {
        this.allOccupancy = allOccupancy;
    }

    public int getPageIndex() {
        return pageIndex;
    }

    public void setPageIndex(int pageIndex) {
        this.pageIndex = pageIndex;
    }

    public int getPageSize() {
        return pageSize;
    }

    public void setPageSize(int pageSize) {
        this.pageSize = pageSize;
    }

    public String getSortType() {
        return sortType;
    }

    public void setSortType(String sortType) {
        this.sortType = sortType;
    }

    public String getStarRating() {
        return starRating;
    }

    public void setStarRating(String starRating) {
        this.starRating = starRating;
    }

    public String getCategory() {
        return category;
    }

    public void setCategory(String category) {
        this.category = category;
    }

    public String getLocationList() {
        return locationList;
    }

    public void setLocationList(String locationList) {
        this.locationList = locationList;
    }
}
