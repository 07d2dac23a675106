/*
 * Collects everything needed to place a flight-and-hotel order: set and cache ids, hotel and room
 * ids, room details, a traveller list, a contact detail, a currency and total price, a member id
 * and an ATUnSignInTrack. The fields are filled through setters and read back unchanged, and no
 * field is checked or derived here. toString joins all eleven fields into one string. Anything
 * logged from it therefore includes the traveller and contact objects as their own toString
 * renders them.
 */
package com.velvadex.velvadex.api.request.flight_hotel;

import com.velvadex.velvadex.api.request.ATUnSignInTrack;
import com.velvadex.velvadex.api.request.hotel_tour.ATRoomDetail;
import com.velvadex.velvadex.model.flight_hotel.ATFlightHotelContactDetail;
import com.velvadex.velvadex.model.flight_hotel.ATFlightHotelTravellerInfo;

import java.util.List;

public class ATFlightHotelOrderRequest extends ATFlightHotelBaseRequest {
    private int setID;
    private int cacheID;
    private int hotelID;
    private int roomID;
    private List<ATRoomDetail> roomDetails;
    private List<ATFlightHotelTravellerInfo> travellerInfo;
    private ATFlightHotelContactDetail contactDetail;

    /**
     * Stored as its own object reference beside memberID, so a request can carry either, both or
     * neither. This class requires none of them.
     */
    private ATUnSignInTrack track;

    private String currencyCode;
    /**
     * A whole number read together with currencyCode. An unset value reads 0.
     */
    private int totalPrice;

    private String memberID;

    public ATUnSignInTrack getTrack() {
        return track;
    }

    public void setTrack(ATUnSignInTrack track) {
        this.track = track;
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

    /**
     * Stores the caller's traveller list itself, so edits made to it after this call are seen
     * through getTravellerInfo.
     */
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

    /**
     * Wraps currencyCode and memberID in single quotes to mark them as text, so a null one prints
     * as 'null'.
     */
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
                ", track=" + track +
                '}';
    }
}
