/*
 * Collects an order's details: booking reference, contact person, creation time, a continue-pay
 * flag, the flight price, the flight, the hotel, travellers, tours and vouchers. The tours and
 * vouchers getters create an empty list on first read when the field is null, so callers can
 * iterate over or add to them without a null check.
 */
package com.velvadex.velvadex.model.flight_hotel;

import com.velvadex.velvadex.model.tour.ATTourVoucher;

import java.util.ArrayList;
import java.util.List;

public class ATHotelFlightOrderDetailRes {

    private String bookingRefNo;

    private String lastName;
    private String firstName;
    private int sexCode;

    private String contactNumber;
    private String email;
    private String createTime;
    /**
     * Integer flag with no range enforced; defaults to 0.
     */
    private int isContinuePay;
    /**
     * Flight total as an int; its currency comes from currencyCode, and it is not summed from the
     * flight detail here.
     */
    private int totalFlightPrice;
    private String currencyCode;

    private ATFHFlightDetail flightInfo;

    private ATOrderHotelDetail hotelDetails;

    private List<ATTravellers> travelers;
    /**
     * The field name starts with a capital letter; getTours and setTours are the accessors that
     * reach it.
     */
    private List<ATTourDetails> Tours;

    private List<ATTourVoucher> vouchers;

    /**
     * Lazy default: if Tours is null, the getter stores a new empty ArrayList in the field and
     * returns it, so items added to the result stay in this object and the getter never returns
     * null.
     */
    public List<ATTourDetails> getTours() {
        if (Tours == null) {
            Tours = new ArrayList<>();
        }
        return Tours;
    }

    /**
     * Same lazy default as getTours: a null field becomes a stored empty ArrayList on first read.
     */
    public List<ATTourVoucher> getVouchers() {
        if (vouchers == null) {
            vouchers = new ArrayList<>();
        }
        return vouchers;
    }

    /**
     * Setting null is allowed; the next getVouchers call swaps in a fresh empty list.
     */
    public void setVouchers(List<ATTourVoucher> vouchers) {
        this.vouchers = vouchers;
    }

    /**
     * Passing null is allowed, since the next getTours call replaces it with an empty list; the
     * bare assignment reaches the capitalised field because the parameter differs in case.
     */
    public void setTours(List<ATTourDetails> tours) {
        Tours = tours;
    }

    public String getBookingRefNo() {
        return bookingRefNo;
    }

    public void setBookingRefNo(String bookingRefNo) {
        this.bookingRefNo = bookingRefNo;
    }

    public String getContactNumber() {
        return contactNumber;
    }

    public void setContactNumber(String contactNumber) {
        this.contactNumber = contactNumber;
    }

    public String getCreateTime() {
        return createTime;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public String getCurrencyCode() {
        return currencyCode;
    }

    public void setCurrencyCode(String currencyCode) {
        this.currencyCode = currencyCode;
    }

    public String getEmail() {
        return email;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public String getFirstName() {
        return firstName;
    }

    public void setFirstName(String firstName) {
        this.firstName = firstName;
    }

    public ATFHFlightDetail getFlightInfo() {
        return flightInfo;
    }

    public void setFlightInfo(ATFHFlightDetail flightInfo) {
        this.flightInfo = flightInfo;
    }

    public ATOrderHotelDetail getHotelDetails() {
        return hotelDetails;
    }

    public void setHotelDetails(ATOrderHotelDetail hotelDetails) {
        this.hotelDetails = hotelDetails;
    }

    public int getIsContinuePay() {
        return isContinuePay;
    }

    public void setIsContinuePay(int isContinuePay) {
        this.isContinuePay = isContinuePay;
    }

    public String getLastName() {
        return lastName;
    }

    public void setLastName(String lastName) {
        this.lastName = lastName;
    }

    public int getSexCode() {
        return sexCode;
    }

    public void setSexCode(int sexCode) {
        this.sexCode = sexCode;
    }

    public int getTotalFlightPrice() {
        return totalFlightPrice;
    }

    public void setTotalFlightPrice(int totalFlightPrice) {
        this.totalFlightPrice = totalFlightPrice;
    }

    /**
     * Unlike tours and vouchers, this returns null when never set, so callers must check before
     * iterating.
     */
    public List<ATTravellers> getTravelers() {
        return travelers;
    }

    public void setTravelers(List<ATTravellers> travelers) {
        this.travelers = travelers;
    }
}
