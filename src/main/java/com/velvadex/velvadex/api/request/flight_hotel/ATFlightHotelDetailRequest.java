/*
 * Holds the choices for a combined flight-and-hotel detail query: flight and airway set and cache
 * ids, sort and screen lists, a flight start time, room details and a selected hotel id. Values go
 * in through the setters and come back out through the getters unchanged. toString renders most of
 * them into one string for display or logging.
 */
package com.velvadex.velvadex.api.request.flight_hotel;

import com.velvadex.velvadex.api.request.hotel_tour.ATRoomDetail;

import java.util.List;

public class ATFlightHotelDetailRequest extends ATFlightHotelBaseRequest {
    private int flightSetID;
    private int flightCacheID;
    private int airwayCacheID;
    private int airwaySetID;
    private List<Integer> sortFields;
    private List<Integer> screenFileds;
    private int flightStartTime;
    private List<ATRoomDetail> roomDetails;
    /**
     * Kept as a String here, while ATFlightHotelHDetailRequest and ATFlightHotelHRequest keep
     * their selectedHotelID as an int.
     */
    private String selectedHotelID;

    public String getSelectedHotelID() {
        return selectedHotelID;
    }

    public void setSelectedHotelID(String selectedHotelID) {
        this.selectedHotelID = selectedHotelID;
    }

    public int getFlightSetID() {
        return flightSetID;
    }

    public void setFlightSetID(int flightSetID) {
        this.flightSetID = flightSetID;
    }

    public int getFlightCacheID() {
        return flightCacheID;
    }

    public void setFlightCacheID(int flightCacheID) {
        this.flightCacheID = flightCacheID;
    }

    public int getAirwayCacheID() {
        return airwayCacheID;
    }

    public void setAirwayCacheID(int airwayCacheID) {
        this.airwayCacheID = airwayCacheID;
    }

    public int getAirwaySetID() {
        return airwaySetID;
    }

    public void setAirwaySetID(int airwaySetID) {
        this.airwaySetID = airwaySetID;
    }

    public List<Integer> getSortFields() {
        return sortFields;
    }

    /**
     * Stores the caller's list itself, not a copy, so later changes to that list show through this
     * request. The same holds for the other list setters here.
     */
    public void setSortFields(List<Integer> sortFields) {
        this.sortFields = sortFields;
    }

    public List<Integer> getScreenFileds() {
        return screenFileds;
    }

    public void setScreenFileds(List<Integer> screenFileds) {
        this.screenFileds = screenFileds;
    }

    public int getFlightStartTime() {
        return flightStartTime;
    }

    public void setFlightStartTime(int flightStartTime) {
        this.flightStartTime = flightStartTime;
    }

    public List<ATRoomDetail> getRoomDetails() {
        return roomDetails;
    }

    public void setRoomDetails(List<ATRoomDetail> roomDetails) {
        this.roomDetails = roomDetails;
    }

    /**
     * Leaves out selectedHotelID. A null list prints as null, and roomDetails prints through each
     * ATRoomDetail's own toString.
     */
    @Override
    public String toString() {
        return "{" +
                "airwayCacheID=" + airwayCacheID +
                ", airwaySetID=" + airwaySetID +
                ", flightCacheID=" + flightCacheID +
                ", flightSetID=" + flightSetID +
                ", sortFields=" + sortFields +
                ", screenFileds=" + screenFileds +
                ", flightStartTime=" + flightStartTime +
                ", roomDetails=" + roomDetails +
                '}';
    }
}
