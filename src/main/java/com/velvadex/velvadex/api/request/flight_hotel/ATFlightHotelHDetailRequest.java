/*
 * Groups the values for the hotel detail step of a flight-and-hotel booking: flight set and cache
 * ids, a hotel id, selected room and hotel ids, an extra hotel price and room details. Every id
 * and the price are ints, so any value that is never set reads 0.
 */
package com.velvadex.velvadex.api.request.flight_hotel;

import com.velvadex.velvadex.api.request.hotel_tour.ATRoomDetail;

import java.util.List;

public class ATFlightHotelHDetailRequest extends ATFlightHotelBaseRequest {

    private int flightSetID;
    private int flightCacheID;
    /**
     * An int, so it carries no fractional part. A request that leaves it unset cannot be told
     * apart from one that sets it to 0.
     */
    private int hotelAdditionalPrice;
    private int hotelID;
    private int selectedRoomID;
    private int selectedHotelID;
    private List<ATRoomDetail> roomDetails;

    public int getHotelAdditionalPrice() {
        return hotelAdditionalPrice;
    }

    public void setHotelAdditionalPrice(int hotelAdditionalPrice) {
        this.hotelAdditionalPrice = hotelAdditionalPrice;
    }

    public int getSelectedHotelID() {
        return selectedHotelID;
    }

    public void setSelectedHotelID(int selectedHotelID) {
        this.selectedHotelID = selectedHotelID;
    }

    public int getHotelID() {
        return hotelID;
    }

    public void setHotelID(int hotelID) {
        this.hotelID = hotelID;
    }

    public int getSelectedRoomID() {
        return selectedRoomID;
    }

    public void setSelectedRoomID(int selectedRoomID) {
        this.selectedRoomID = selectedRoomID;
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

    public List<ATRoomDetail> getRoomDetails() {
        return roomDetails;
    }

    /**
     * Keeps the given list reference, so the caller's edits after this call change the request
     * too.
     */
    public void setRoomDetails(List<ATRoomDetail> roomDetails) {
        this.roomDetails = roomDetails;
    }
}
