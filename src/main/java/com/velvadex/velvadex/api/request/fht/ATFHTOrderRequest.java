/*
 * Gathers everything submitted when placing a package order: the chosen flight set and cache,
 * hotel and room, room details, traveller list, contact detail, currency and total price, member
 * ID, package and tours, plus an ATUnSignInTrack value. It extends the shared flight-hotel base
 * request and holds each value exactly as set. For tours it uses ATOrderTourRequest, while the
 * search, detail and price requests in this package use ATTourFH.
 */
package com.velvadex.velvadex.api.request.fht;

import com.velvadex.velvadex.api.request.ATUnSignInTrack;
import com.velvadex.velvadex.api.request.flight_hotel.ATFlightHotelBaseRequest;
import com.velvadex.velvadex.api.request.hotel_tour.ATRoomDetail;
import com.velvadex.velvadex.model.flight_hotel.ATFlightHotelContactDetail;
import com.velvadex.velvadex.model.flight_hotel.ATFlightHotelTravellerInfo;

import java.util.List;

public class ATFHTOrderRequest extends ATFlightHotelBaseRequest {
    /**
     * setID and cacheID lack the flight prefix used by the other requests in this package. Any
     * code that copies values from those requests by field name will not match these two fields.
     */
    private int setID;
    private int cacheID;
    private int hotelID;
    private int roomID;
    private List<ATRoomDetail> roomDetails;
    private List<ATFlightHotelTravellerInfo> travellerInfo;
    private ATFlightHotelContactDetail contactDetail;
    private String currencyCode;
    /**
     * totalPrice is an int paired with the currencyCode String; nothing here checks that the two
     * agree or that the price is positive.
     */
    private int totalPrice;
    private String memberID;
    private int packageID;
    private List<ATOrderTourRequest> tours;
    private ATUnSignInTrack track;

    public ATUnSignInTrack getTrack() {
        return track;
    }

    public void setTrack(ATUnSignInTrack track) {
        this.track = track;
    }

    public int getPackageID() {
        return packageID;
    }

    public void setPackageID(int packageID) {
        this.packageID = packageID;
    }

    public List<ATOrderTourRequest> getTours() {
        return tours;
    }

    public void setTours(List<ATOrderTourRequest> tours) {
        this.tours = tours;
    }

    public int getSetID() {
        return setID;
    }

    public void setSetID(int setID) {
        this.setID = setID;
    }

    public int getCacheID() {
        return cacheID;
    }

    public void setCacheID(int cacheID) {
        this.cacheID = cacheID;
    }

    public int getHotelID() {
        return hotelID;
    }

    public void setHotelID(int hotelID) {
        this.hotelID = hotelID;
    }

    public int getRoomID() {
        return roomID;
    }

    public void setRoomID(int roomID) {
        this.roomID = roomID;
    }

    public List<ATRoomDetail> getRoomDetails() {
        return roomDetails;
    }

    public void setRoomDetails(List<ATRoomDetail> roomDetails) {
        this.roomDetails = roomDetails;
    }

    public List<ATFlightHotelTravellerInfo> getTravellerInfo() {
        return travellerInfo;
    }

    public void setTravellerInfo(List<ATFlightHotelTravellerInfo> travellerInfo) {
        this.travellerInfo = travellerInfo;
    }

    public String getCurrencyCode() {
        return currencyCode;
    }

    public void setCurrencyCode(String currencyCode) {
        this.currencyCode = currencyCode;
    }

    public int getTotalPrice() {
        return totalPrice;
    }

    public void setTotalPrice(int totalPrice) {
        this.totalPrice = totalPrice;
    }

    public String getMemberID() {
        return memberID;
    }

    public void setMemberID(String memberID) {
        this.memberID = memberID;
    }

    public ATFlightHotelContactDetail getContactDetail() {
        return contactDetail;
    }

    public void setContactDetail(ATFlightHotelContactDetail contactDetail) {
        this.contactDetail = contactDetail;
    }

    @Override
    public String toString() {
        return "{" +
                "setID=" + setID +
                ", cacheID=" + cacheID +
                ", hotelID=" + hotelID +
                ", roomID=" + roomID +
                ", roomDetails=" + roomDetails +
                ", travellerInfo=" + travellerInfo +
                ", contactDetail=" + contactDetail +
                ", currencyCode='" + currencyCode + '\'' +
                ", totalPrice=" + totalPrice +
                ", memberID='" + memberID + '\'' +
                ", tours=" + tours +
                ", packageID=" + packageID +
                ", track=" + track +
                '}';
    }
}
