/*
 * Carries the identifiers a flight-and-hotel detail lookup needs on top of the shared base
 * request: the selected hotel, the package, the flight set and cache indexes, the rooms and the
 * tours. It adds nothing beyond accessors that store and return values unchanged, plus a toString
 * that prints part of its state.
 */
package com.velvadex.velvadex.api.request.fht;

import com.velvadex.velvadex.api.request.flight_hotel.ATFlightHotelBaseRequest;
import com.velvadex.velvadex.api.request.hotel_tour.ATRoomDetail;

import java.util.List;

public class ATFHTFlightHotelDetailRequest extends ATFlightHotelBaseRequest {

    /**
     * Held as a String here, while ATFHTHotelDetailRequest and ATPriceRequest keep the selected
     * hotel as an int, so moving the value between these requests needs a conversion.
     */
    private String selectedHotelID;
    private int packageID;
    private int flightCacheID;
    private int flightSetID;
    private List<ATRoomDetail> roomDetails;
    private List<ATTourFH> tours;

    public String getSelectedHotelID() {
        return selectedHotelID;
    }

    public void setSelectedHotelID(String selectedHotelID) {
        this.selectedHotelID = selectedHotelID;
    }

    public int getPackageID() {
        return packageID;
    }

    public void setPackageID(int packageID) {
        this.packageID = packageID;
    }

    public List<ATRoomDetail> getRoomDetails() {
        return roomDetails;
    }

    public void setRoomDetails(List<ATRoomDetail> roomDetails) {
        this.roomDetails = roomDetails;
    }

    public List<ATTourFH> getTours() {
        return tours;
    }

    public void setTours(List<ATTourFH> tours) {
        this.tours = tours;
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

    @Override
    public String toString() {
        return "{" +
                "packageID=" + packageID +
                ", flightCacheID=" + flightCacheID +
                ", flightSetID=" + flightSetID +
                ", roomDetails=" + roomDetails +
                ", tours=" + tours +
                '}';
    }


}
