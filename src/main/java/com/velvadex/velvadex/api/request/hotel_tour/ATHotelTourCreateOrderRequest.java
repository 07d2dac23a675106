/*
 * Gathers what is needed to book a hotel-plus-tour bundle: package, stay dates, hotel and room,
 * occupancy, tours, travelers, contact, payment, flight details and a tracking record. It mixes
 * types from two packages. Occupancy, tours, flight and tracking come from hotel_tour, while
 * travelers, contact and charge details come from the tour package. Fields are set and read
 * through plain accessors with no validation.
 */
package com.velvadex.velvadex.api.request.hotel_tour;

import com.velvadex.velvadex.api.request.tour.ATChargeDetails;
import com.velvadex.velvadex.api.request.tour.ATContactDetails;
import com.velvadex.velvadex.api.request.tour.ATTraveler;

import java.util.List;

/**
 * 功能：创建bundle
 */
public class ATHotelTourCreateOrderRequest {

    private String packageID;

    /**
     * From here on the fields start with a capital letter, while their accessors use lower camel
     * case such as getCheckinDate, so reach them through the accessors.
     */
    private String CheckinDate;

    private String CheckoutDate;

    private String HotelID;

    /**
     * RoomID is an int while HotelID is a String; left unset, RoomID reads as 0.
     */
    private int RoomID;

    private List<ATRoomDetail> RoomDetails; //房间人员详情

    /**
     * ATTour here resolves to the same-package hotel_tour.ATTour, because only ATChargeDetails,
     * ATContactDetails and ATTraveler are imported from the tour package.
     */
    private List<ATTour> Tours;

    private List<ATTraveler> Travelers; //出行人

    private ATContactDetails ContactDetails;//联系人

    private ATChargeDetails ChargeDetails;//支付方式

    private ATFlightDetails FlightDetails;//机票详情

    /**
     * Tracking uses ATMakeOrderTracking, unlike the tour-only order request, which takes
     * ATUnSignInTrack.
     */
    private ATMakeOrderTracking track;

    public ATMakeOrderTracking getTrack() {
        return track;
    }

    public void setTrack(ATMakeOrderTracking track) {
        this.track = track;
    }

    public String getPackageID() {
        return packageID;
    }

    public void setPackageID(String packageID) {
        this.packageID = packageID;
    }

    public String getCheckinDate() {
        return CheckinDate;
    }

    public void setCheckinDate(String checkinDate) {
        CheckinDate = checkinDate;
    }

    public String getCheckoutDate() {
        return CheckoutDate;
    }

    public void setCheckoutDate(String checkoutDate) {
        CheckoutDate = checkoutDate;
    }

    public String getHotelID() {
        return HotelID;
    }

    public void setHotelID(String hotelID) {
        HotelID = hotelID;
    }

    public int getRoomID() {
        return RoomID;
    }

    public void setRoomID(int roomID) {
        RoomID = roomID;
    }

    public List<ATRoomDetail> getRoomDetails() {
        return RoomDetails;
    }

    public void setRoomDetails(List<ATRoomDetail> roomDetails) {
        RoomDetails = roomDetails;
    }

    public List<ATTour> getTours() {
        return Tours;
    }

    public void setTours(List<ATTour> tours) {
        Tours = tours;
    }

    public List<ATTraveler> getTravelers() {
        return Travelers;
    }

    public void setTravelers(List<ATTraveler> travelers) {
        Travelers = travelers;
    }

    public ATContactDetails getContactDetails() {
        return ContactDetails;
    }

    public void setContactDetails(ATContactDetails contactDetails) {
        ContactDetails = contactDetails;
    }

    public ATChargeDetails getChargeDetails() {
        return ChargeDetails;
    }

    public void setChargeDetails(ATChargeDetails chargeDetails) {
        ChargeDetails = chargeDetails;
    }

    public ATFlightDetails getFlightDetails() {
        return FlightDetails;
    }

    public void setFlightDetails(ATFlightDetails flightDetails) {
        FlightDetails = flightDetails;
    }
}
