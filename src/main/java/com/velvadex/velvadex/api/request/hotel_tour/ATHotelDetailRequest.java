/*
 * Carries the query for one hotel's details and package list: the hotel, city, optional package,
 * stay dates, sort order, star filter, room occupancy and tours. Accessors read and write the
 * fields directly with no checks.
 */
package com.velvadex.velvadex.api.request.hotel_tour;

import java.util.List;

/**
 * 功能：根据hotelID获取酒店详情和酒店的套餐列表
 */
public class ATHotelDetailRequest  {

    private String hotelID;

    private String location;         //酒店城市

    private String packageID;        //套餐

    /**
     * Check-in and check-out are plain strings; nothing here checks their format or that check-out
     * comes after check-in.
     */
    private String checkInDate;

    private String checkOutDate;

    /**
     * A primitive int, so an unset value reads as 0 and cannot be told apart from an explicit 0.
     */
    private int sortType;           //价格排序

    private String starRating;               // 酒店星级

    /**
     * The setter keeps the caller's list itself, so later changes to that list show through the
     * getter.
     */
    private List<ATRoomDetail> roomDetails; //入住人员

    /**
     * These are hotel_tour.ATTour entries with string tour IDs, not the tour-package ATTour.
     */
    private List<ATTour> tours;

    public String getLocation() {
        return location;
    }

    public void setLocation(String location) {
        this.location = location;
    }

    public int getSortType() {
        return sortType;
    }

    public void setSortType(int sortType) {
        this.sortType = sortType;
    }

    public String getStarRating() {
        return starRating;
    }

    public void setStarRating(String starRating) {
        this.starRating = starRating;
    }

    public String getPackageID() {
        return packageID;
    }

    public void setPackageID(String packageID) {
        this.packageID = packageID;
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

    public String getHotelID() {
        return hotelID;
    }

    public void setHotelID(String hotelID) {
        this.hotelID = hotelID;
    }

    public List<ATRoomDetail> getRoomDetails() {
        return roomDetails;
    }

    public void setRoomDetails(List<ATRoomDetail> roomDetails) {
        this.roomDetails = roomDetails;
    }

    public List<ATTour> getTours() {
        return tours;
    }

    public void setTours(List<ATTour> tours) {
        this.tours = tours;
    }
}
