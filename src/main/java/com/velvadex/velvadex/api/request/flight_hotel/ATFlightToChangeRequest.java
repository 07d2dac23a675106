/*
 * Carries flight and airway set and cache ids, a flight start time, screen and sort lists, origin
 * and destination city codes, depart and return dates, room details and a selected hotel id.
 * Values are stored and returned unchanged through plain accessors. Unlike
 * ATFlightHotelDetailRequest, it extends no base request and instead implements Serializable, so
 * instances can pass through Java serialization.
 */
package com.velvadex.velvadex.api.request.flight_hotel;

import com.velvadex.velvadex.api.request.hotel_tour.ATRoomDetail;

import java.io.Serializable;
import java.util.List;

/**
 * No serialVersionUID is declared, so the JVM derives one from the class shape. Adding or changing
 * fields therefore makes older serialized forms fail to read.
 */
public class ATFlightToChangeRequest implements Serializable{

    private int flightSetID;
    private int flightCacheID;
    private int flightStartTime;
    private int airwaySetID;
    private int airwayCacheID;
    private List<Integer> screenFields;
    private List<Integer> sortFields;
    private String cityCodeFrom;
    private String cityCodeTo;
    /**
     * Dates are kept as raw strings. Nothing here checks their format or that returnDate comes
     * after departDate.
     */
    private String departDate;
    private String returnDate;

    /**
     * Serializing this object also serializes each ATRoomDetail in the list. Those elements and
     * the list type must be Serializable, or writing fails with NotSerializableException.
     */
    private List<ATRoomDetail> roomDetails;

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

    public List<Integer> getScreenFields() {
        return screenFields;
    }

    public void setScreenFields(List<Integer> screenFields) {
        this.screenFields = screenFields;
    }

    public int getFlightStartTime() {
        return flightStartTime;
    }

    public void setFlightStartTime(int flightStartTime) {
        this.flightStartTime = flightStartTime;
    }

    public int getAirwaySetID() {
        return airwaySetID;
    }

    public void setAirwaySetID(int airwaySetID) {
        this.airwaySetID = airwaySetID;
    }

    public int getAirwayCacheID() {
        return airwayCacheID;
    }

    public void setAirwayCacheID(int airwayCacheID) {
        this.airwayCacheID = airwayCacheID;
    }

    public List<Integer> getSortFields() {
        return sortFields;
    }

    public void setSortFields(List<Integer> sortFields) {
        this.sortFields = sortFields;
    }

    public String getCityCodeFrom() {
        return cityCodeFrom;
    }

    public void setCityCodeFrom(String cityCodeFrom) {
        this.cityCodeFrom = cityCodeFrom;
    }

    public String getCityCodeTo() {
        return cityCodeTo;
    }

    public void setCityCodeTo(String cityCodeTo) {
        this.cityCodeTo = cityCodeTo;
    }

    public String getDepartDate() {
        return departDate;
    }

    public void setDepartDate(String departDate) {
        this.departDate = departDate;
    }

    public String getReturnDate() {
        return returnDate;
    }

    public void setReturnDate(String returnDate) {
        this.returnDate = returnDate;
    }

    public List<ATRoomDetail> getRoomDetails() {
        return roomDetails;
    }

    public void setRoomDetails(List<ATRoomDetail> roomDetails) {
        this.roomDetails = roomDetails;
    }
}
