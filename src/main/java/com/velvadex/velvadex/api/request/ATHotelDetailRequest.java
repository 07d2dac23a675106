/*
 * One bean serves two queries: the detail query fills hotel, dates, rooms and guests, and the
 * review query fills hotelID and paging. Fields a query does not use keep their defaults: null for
 * text, 0 for numbers, false for flags.
 */
package com.velvadex.velvadex.api.request;

/**
 * The hotel detail query (hotel, dates and party) and, with hotelID and paging alone, the hotel
 * review query. Dates are date text.
 */
public class ATHotelDetailRequest {
    /**
     * hotelCode and hotelID are two separate identifiers, and the review query relies on hotelID.
     */
    private String hotelCode;
    private String hotelID;
    /**
     * The dates are plain text, so nothing here checks that check-out comes after check-in.
     */
    private String checkInDate;
    private String checkOutDate;
    /**
     * Room and guest counts are ints, so unset counts are sent as 0.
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
     * cultureName and partnerCode are plain text passed on unchanged.
     */
    private String cultureName;
    private String partnerCode;
    /**
     * pageIndex and pageSize are 0 until set and are what the review query pages by.
     */
    private int pageIndex;
    private int pageSize;

    public String getHotelCode() {
        return hotelCode;
    }

    public void setHotelCode(String hotelCode) {
        this.hotelCode = hotelCode;
    }

    public String getHotelID() {
        return hotelID;
    }

    public void setHotelID(String hotelID) {
        this.hotelID = hotelID;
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
}
