/*
 * Response model for the details of one tour order. It holds the booking identifiers and status
 * flags, destination and package fields, and a booking date string. It also holds nested objects
 * for charges, flight, hotel, travelers, contact details, tours, pickup point and vouchers. Every
 * accessor passes its value straight through except getVoucher, which replaces a null voucher list
 * with a new empty ArrayList and stores it. Voucher is therefore the only list field a caller can
 * read without a null check; chargeDetails, travelers and tours can come back null.
 */
package com.velvadex.velvadex.model.tour;

import com.velvadex.velvadex.api.request.tour.ATContactDetails;
import com.velvadex.velvadex.api.request.hotel_tour.ATFlightDetails;
import com.velvadex.velvadex.api.request.tour.ATTraveler;

import java.util.ArrayList;
import java.util.List;

public class ATSearchOrderDetailRes {
    private int bookingID;
    /**
     * Named with a capital B, unlike the other fields, but reached through getBookingRefNo and
     * setBookingRefNo. The setter needs no this because its parameter name differs in case.
     */
    private String BookingRefNo;
    private boolean reservationStatus;//预留标志
    private boolean paymentStatus;//支付成功标志
    private String destCityCode;
    private String destCity;
    private String packageID;
    private String packageName;
    private String packageRefNo;
    private String pictureURL;
    private String inclusiveItem;
    private String bookingDate;
    /**
     * Stored and returned as the same list object, with no copy, so changes made through
     * getChargeDetails show up in this model.
     */
    private List<ATOrderDetailChargeDetail> chargeDetails;
    private ATFlightDetails flightDetails;//航班
    private ATSearchOrderDetailHotelDetailsRes hotelDetails;//酒店

    private List<ATTraveler> travelers;//联系人信息
    private ATContactDetails contactDetails;//联系方式
    private List<ATTour> tours;
    /**
     * Uses ATPickupPoint, which has only an ID and a name, so no selection state travels with an
     * order detail.
     */
    private ATPickupPoint pickupPoint;//上客地点
    private List<ATTourVoucher> voucher;//凭证记录
    public List<ATOrderDetailChargeDetail> getChargeDetails() {
        return chargeDetails;
    }

    public String getBookingDate() {
        return bookingDate;
    }

    public void setBookingDate(String bookingDate) {
        this.bookingDate = bookingDate;
    }

    public void setChargeDetails(List<ATOrderDetailChargeDetail> chargeDetails) {
        this.chargeDetails = chargeDetails;
    }

    public ATFlightDetails getFlightDetails() {
        return flightDetails;
    }

    public void setFlightDetails(ATFlightDetails flightDetails) {
        this.flightDetails = flightDetails;
    }

    public ATSearchOrderDetailHotelDetailsRes getHotelDetails() {
        return hotelDetails;
    }

    public void setHotelDetails(ATSearchOrderDetailHotelDetailsRes hotelDetails) {
        this.hotelDetails = hotelDetails;
    }

    public int getBookingID() {
        return bookingID;
    }

    public void setBookingID(int bookingID) {
        this.bookingID = bookingID;
    }

    public String getBookingRefNo() {
        return BookingRefNo;
    }

    public void setBookingRefNo(String bookingRefNo) {
        BookingRefNo = bookingRefNo;
    }

    public boolean isReservationStatus() {
        return reservationStatus;
    }

    public void setReservationStatus(boolean reservationStatus) {
        this.reservationStatus = reservationStatus;
    }

    public boolean isPaymentStatus() {
        return paymentStatus;
    }

    public void setPaymentStatus(boolean paymentStatus) {
        this.paymentStatus = paymentStatus;
    }

    public String getDestCityCode() {
        return destCityCode;
    }

    public void setDestCityCode(String destCityCode) {
        this.destCityCode = destCityCode;
    }

    public String getDestCity() {
        return destCity;
    }

    public void setDestCity(String destCity) {
        this.destCity = destCity;
    }

    public String getPackageID() {
        return packageID;
    }

    public void setPackageID(String packageID) {
        this.packageID = packageID;
    }

    public String getPackageName() {
        return packageName;
    }

    public void setPackageName(String packageName) {
        this.packageName = packageName;
    }

    public String getPackageRefNo() {
        return packageRefNo;
    }

    public void setPackageRefNo(String packageRefNo) {
        this.packageRefNo = packageRefNo;
    }

    public String getPictureURL() {
        return pictureURL;
    }

    public void setPictureURL(String pictureURL) {
        this.pictureURL = pictureURL;
    }

    public String getInclusiveItem() {
        return inclusiveItem;
    }

    public void setInclusiveItem(String inclusiveItem) {
        this.inclusiveItem = inclusiveItem;
    }

    public List<ATTraveler> getTravelers() {
        return travelers;
    }

    public void setTravelers(List<ATTraveler> travelers) {
        this.travelers = travelers;
    }

    public ATContactDetails getContactDetails() {
        return contactDetails;
    }

    public void setContactDetails(ATContactDetails contactDetails) {
        this.contactDetails = contactDetails;
    }

    public List<ATTour> getTours() {
        return tours;
    }

    public void setTours(List<ATTour> tours) {
        this.tours = tours;
    }

    public ATPickupPoint getPickupPoint() {
        return pickupPoint;
    }

    public void setPickupPoint(ATPickupPoint pickupPoint) {
        this.pickupPoint = pickupPoint;
    }

    /**
     * Creates and keeps an empty ArrayList when voucher is null, so the result is never null and
     * items added to it stay in this model. For example, after setVoucher(null) the next call
     * returns a new empty list, and a second call returns that same list.
     */
    public List<ATTourVoucher> getVoucher() {
        if (voucher == null) {
            voucher = new ArrayList<>();
        }
        return voucher;
    }

    public void setVoucher(List<ATTourVoucher> voucher) {
        this.voucher = voucher;
    }
}
