/*
 * Describes a paged hotel search tied to a chosen flight: flight cache and set ids, a location
 * string, page number and size, a star rating, sort fields, selected hotel and room ids, and room
 * details. It only stores and returns values; no paging arithmetic or filtering happens here.
 */
package com.velvadex.velvadex.api.request.flight_hotel;

import com.velvadex.velvadex.api.request.hotel_tour.ATRoomDetail;

import java.util.List;

public class ATFlightHotelHRequest extends ATFlightHotelBaseRequest {
    private int flightCacheID;
    private int flightSetID;
    private String location;
    /**
     * pageNo and pageSize default to 0 when unset. Nothing here checks that either is positive or
     * that pageSize stays within any limit.
     */
    private int pageNo;
    private int pageSize;
    private int starRating;
    /**
     * Holds sort choices as Integer codes, with no meaning attached in this class. The list stays
     * null if it is never set.
     */
    private List<Integer> sortFields;
    private int selectedHotelID;
    private int selectedRoomID;
    private List<ATRoomDetail> roomDetails;

    public int getPageNo() {
        return pageNo;
    }

    public void setPageNo(int pageNo) {
        this.pageNo = pageNo;
    }

    public int getPageSize() {
        return pageSize;
    }

    public void setPageSize(int pageSize) {
        this.pageSize = pageSize;
    }

    public List<Integer> getSortFields() {
        return sortFields;
    }

    /**
     * Keeps the passed list itself rather than a copy.
     */
    public void setSortFields(List<Integer> sortFields) {
        this.sortFields = sortFields;
    }

    public int getSelectedHotelID() {
        return selectedHotelID;
    }

    public void setSelectedHotelID(int selectedHotelID) {
        this.selectedHotelID = selectedHotelID;
    }

    public int getSelectedRoomID() {
        return selectedRoomID;
    }

    public void setSelectedRoomID(int selectedRoomID) {
        this.selectedRoomID = selectedRoomID;
    }

    public int getStarRating() {
        return starRating;
    }

    public void setStarRating(int starRating) {
        this.starRating = starRating;
    }

    public int getFlightCacheID() {
        return flightCacheID;
    }

    public void setFlightCacheID(int flightCacheID) {
        this.flightCacheID = flightCacheID;
    }

    public int getFlightSetID() {
        return flightSetID;
    }

    public void setFlightSetID(int flightSetID) {
        this.flightSetID = flightSetID;
    }

    public String getLocation() {
        return location;
    }

    public void setLocation(String location) {
        this.location = location;
    }

    public List<ATRoomDetail> getRoomDetails() {
        return roomDetails;
    }

    public void setRoomDetails(List<ATRoomDetail> roomDetails) {
        this.roomDetails = roomDetails;
    }
}
