/*
 * Carries the state for a hotel detail lookup inside a package: the package, the selected hotel
 * and room, the flight set and cache indexes, room details, tours and an additional hotel price.
 * It extends the shared flight-hotel base request and adds only accessors, so every value is
 * passed through exactly as set, and unset ints read 0.
 */
package com.velvadex.velvadex.api.request.fht;

import com.velvadex.velvadex.api.request.flight_hotel.ATFlightHotelBaseRequest;
import com.velvadex.velvadex.api.request.hotel_tour.ATRoomDetail;

import java.util.List;

public class ATFHTHotelDetailRequest extends ATFlightHotelBaseRequest {
    /**
     * An int, so it holds whole amounts only; nothing here ties it to a currency or checks its
     * sign.
     */
    private int hotelAdditionalPrice;
    private int packageID;
    private List<ATTourFH> tours;

    /**
     * selectedHotelID and hotelID are separate fields with separate accessors. Setting one never
     * updates the other, and either reads 0 until it is set.
     */
    private int selectedHotelID;            //hotel ID
    private int hotelID;                //hotel ID

    private int selectedRoomID;             //binding roomID
    private int flightCacheID;
    private int flightSetID;
    private List<ATRoomDetail> roomDetails;

    public int getHotelAdditionalPrice() {
        return hotelAdditionalPrice;
    }

    public void setHotelAdditionalPrice(int hotelAdditionalPrice) {
        this.hotelAdditionalPrice = hotelAdditionalPrice;
    }

    public int getPackageID() {
        return packageID;
    }

    public void setPackageID(int packageID) {
        this.packageID = packageID;
    }

    public List<ATTourFH> getTours() {
        return tours;
    }

    public void setTours(List<ATTourFH> tours) {
        this.tours = tours;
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

    public void setRoomDetails(List<ATRoomDetail> roomDetails) {
        this.roomDetails = roomDetails;
    }
}
