/*
 * Flat, mutable holder for one hotel order: its reference and status, cancellation and payment
 * flags, the hotel and room, the stay, the party size, the money totals and the guest contacts.
 * Fields are set through setters and read back unchanged through getters. No method converts,
 * checks or derives anything, so counts, amounts and dates stay as the text they were stored as.
 * Guest names hang off the order as a list of ATHotelOrderDetailInnerRes.
 */
package com.velvadex.velvadex.model;

import java.util.List;

/**
 * A hotel order as the order detail service returns it. Amounts, counts and dates come as text;
 * orderStatus holds an ATHotelOrderStatus value.
 */
public class ATOrderDetail {
    /**
     * The order's reference, kept as opaque text; nothing here checks its form.
     */
    private String bookingReferenceNo;
    /**
     * Creation time as text, not parsed here.
     */
    private String createdTime;
    /**
     * An int; a status that was never set reads as 0, and nothing here checks the value against
     * ATHotelOrderStatus.
     */
    private int orderStatus;
    /**
     * Text kept next to the numeric status; nothing here keeps the two in step, so setting one
     * leaves the other as it was.
     */
    private String orderStatusInfo;
    // "true" when the order may still be cancelled.
    private String isAllowCancellation;
    // 1 for online payment.
    private String paymentModeID;
    /**
     * Hotel code and name are stored separately, and neither is looked up from the other.
     */
    private String hotelCode;
    private String hotelName;
    private String hotelAddress;
    /**
     * Check-in time of the hotel, kept as text; it is separate from the stay dates below.
     */
    private String hotelCheckInTime;
    private String roomType;
    /**
     * Stay dates as text; nothing here checks that check-out falls after check-in or works out the
     * number of nights.
     */
    private String checkInDate;
    private String checkOutDate;
    /**
     * Room, adult and child counts are strings, so any arithmetic must parse them first;
     * Integer.parseInt throws on null or non-digit text.
     */
    private String noOfRooms;
    private String noOfAdults;
    private String noOfChild;
    /**
     * Currency of the three totals below; it is stored once for all of them.
     */
    private String currency;
    /**
     * Room rate, tax and service totals are separate strings. A grand total must be parsed and
     * added up: joining them as text, for example "100" + "10" + "5", gives "100105" rather than
     * 115.
     */
    private String totalRoomRate;
    private String totalTaxCharge;
    private String totalSeriveCharge;
    /**
     * Contact details kept as free text; nothing here validates the email or the number.
     */
    private String guestEmail;
    private String guestContactNo;
    /**
     * The list is null until it is set; the getter returns the stored list itself, so a caller's
     * changes to it change this order.
     */
    private List<ATHotelOrderDetailInnerRes> guestNameList;

    public String getBookingReferenceNo() {
        return bookingReferenceNo;
    }

    public void setBookingReferenceNo(String bookingReferenceNo) {
        this.bookingReferenceNo = bookingReferenceNo;
    }

    public String getCreatedTime() {
        return createdTime;
    }

    public void setCreatedTime(String createdTime) {
        this.createdTime = createdTime;
    }

    public int getOrderStatus() {
        return orderStatus;
    }

    public void setOrderStatus(int orderStatus) {
        this.orderStatus = orderStatus;
    }

    public String getOrderStatusInfo() {
        return orderStatusInfo;
    }

    public void setOrderStatusInfo(String orderStatusInfo) {
        this.orderStatusInfo = orderStatusInfo;
    }

    /**
     * Returns the raw text; nothing here turns it into a boolean, so a check must compare the
     * string with "true", and null never matches.
     */
    public String getIsAllowCancellation() {
        return isAllowCancellation;
    }

    public void setIsAllowCancellation(String isAllowCancellation) {
        this.isAllowCancellation = isAllowCancellation;
    }

    /**
     * Raw text as well, so a test for online payment compares the string with "1" rather than a
     * number.
     */
    public String getPaymentModeID() {
        return paymentModeID;
    }

    public void setPaymentModeID(String paymentModeID) {
        this.paymentModeID = paymentModeID;
    }

    public String getHotelCode() {
        return hotelCode;
    }

    public void setHotelCode(String hotelCode) {
        this.hotelCode = hotelCode;
    }

    public String getHotelName() {
        return hotelName;
    }

    public void setHotelName(String hotelName) {
        this.hotelName = hotelName;
    }

    public String getHotelAddress() {
        return hotelAddress;
    }

    public void setHotelAddress(String hotelAddress) {
        this.hotelAddress = hotelAddress;
    }

    public String getHotelCheckInTime() {
        return hotelCheckInTime;
    }

    public void setHotelCheckInTime(String hotelCheckInTime) {
        this.hotelCheckInTime = hotelCheckInTime;
    }

    public String getRoomType() {
        return roomType;
    }

    public void setRoomType(String roomType) {
        this.roomType = roomType;
    }

    public String getCheckInDate() {
        return checkInDate;
    }

    public void setCheckInDate(String checkInDate) {
        this.checkInDate = checkInDate;
    }

    public String getCheckOutDate() {
        return checkOutDate;
    }

    public void setCheckOutDate(String checkOutDate) {
        this.checkOutDate = checkOutDate;
    }

    public String getNoOfRooms() {
        return noOfRooms;
    }

    public void setNoOfRooms(String noOfRooms) {
        this.noOfRooms = noOfRooms;
    }

    public String getNoOfAdults() {
        return noOfAdults;
    }

    public void setNoOfAdults(String noOfAdults) {
        this.noOfAdults = noOfAdults;
    }

    public String getNoOfChild() {
        return noOfChild;
    }

    public void setNoOfChild(String noOfChild) {
        this.noOfChild = noOfChild;
    }

    public String getCurrency() {
        return currency;
    }

    public void setCurrency(String currency) {
        this.currency = currency;
    }

    public String getTotalRoomRate() {
        return totalRoomRate;
    }

    public void setTotalRoomRate(String totalRoomRate) {
        this.totalRoomRate = totalRoomRate;
    }

    public String getTotalTaxCharge() {
        return totalTaxCharge;
    }

    public void setTotalTaxCharge(String totalTaxCharge) {
        this.totalTaxCharge = totalTaxCharge;
    }

    public String getTotalSeriveCharge() {
        return totalSeriveCharge;
    }

    public void setTotalSeriveCharge(String totalSeriveCharge) {
        this.totalSeriveCharge = totalSeriveCharge;
    }

    public String getGuestEmail() {
        return guestEmail;
    }

    public void setGuestEmail(String guestEmail) {
        this.guestEmail = guestEmail;
    }

    public String getGuestContactNo() {
        return guestContactNo;
    }

    public void setGuestContactNo(String guestContactNo) {
        this.guestContactNo = guestContactNo;
    }

    public List<ATHotelOrderDetailInnerRes> getGuestNameList() {
        return guestNameList;
    }

    public void setGuestNameList(List<ATHotelOrderDetailInnerRes> guestNameList) {
        this.guestNameList = guestNameList;
    }
}
