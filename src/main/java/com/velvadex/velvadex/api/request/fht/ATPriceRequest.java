/*
 * Carries the selection to be priced within a package: hotel and room, flight set and cache
 * indexes, tours, package and room details, on top of the shared flight-hotel base request. Like
 * ATFHTHotelDetailRequest it holds the selected hotel as an int, and every accessor passes values
 * through unchanged.
 */
package com.velvadex.velvadex.api.request.fht;

import com.velvadex.velvadex.api.request.flight_hotel.ATFlightHotelBaseRequest;
import com.velvadex.velvadex.api.request.hotel_tour.ATRoomDetail;

import java.util.List;

public class ATPriceRequest extends ATFlightHotelBaseRequest {

    private int selectedHotelID;
    private int selectedRoomID;
    private int flightCacheID;
    private int flightSetID;
    /**
     * tours and roomDetails are stored by reference, so a caller who changes the list after
     * calling the setter also changes what this request carries.
     */
    private List<ATTourFH> tours;
    private int packageID;
    private List<ATRoomDetail> roomDetails;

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

    public List<ATTourFH> getTours() {
        return tours;
    }

    public void setTours(List<ATTourFH> tours) {
        this.tours = tours;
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

}
