/*
 * Carries the package ID and room details for a package detail lookup on top of the shared
 * flight-hotel base request; packageID reads 0 until set, and the room list is stored and returned
 * by reference.
 */
package com.velvadex.velvadex.api.request.fht;

import com.velvadex.velvadex.api.request.flight_hotel.ATFlightHotelBaseRequest;
import com.velvadex.velvadex.api.request.hotel_tour.ATRoomDetail;

import java.util.List;

public class ATFHTPackageDetailRequest extends ATFlightHotelBaseRequest {

    private int packageID;
    private List<ATRoomDetail> roomDetails;

    public List<ATRoomDetail> getRoomDetails() {
        return roomDetails;
    }

    public void setRoomDetails(List<ATRoomDetail> roomDetails) {
        this.roomDetails = roomDetails;
    }

    public int getPackageID() {
        return packageID;
    }

    public void setPackageID(int packageID) {
        this.packageID = packageID;
    }
}
