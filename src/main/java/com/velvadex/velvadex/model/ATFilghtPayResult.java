/*
 * Carries the outcome of submitting a flight booking: a numeric booking ID, a booking reference
 * number, reservation status text, and the payment redirect and return URLs. All fields are plain
 * state with accessors. Unlike ATBookHotel, the booking ID here is an int, so an unset value reads
 * as 0 rather than null.
 */
package com.velvadex.velvadex.model;

import java.io.Serializable;

public class ATFilghtPayResult implements Serializable{

    private int bookingID;
    private String bookingRefNo;
    /**
     * The status is free text, and this class enforces no set of allowed values.
     */
    private String reservationStatus;
    private String paymentRedirectURL;
    private String returnURL;

    public String getReturnURL() {
        return returnURL;
    }

    public void setReturnURL(String returnURL) {
        this.returnURL = returnURL;
    }

    public int getBookingID() {
        return bookingID;
    }

    public void setBookingID(int bookingID) {
        this.bookingID = bookingID;
    }

    public String getBookingRefNo() {
        return bookingRefNo;
    }

    public void setBookingRefNo(String bookingRefNo) {
        this.bookingRefNo = bookingRefNo;
    }

    public String getReservationStatus() {
        return reservationStatus;
    }

    public void setReservationStatus(String reservationStatus) {
        this.reservationStatus = reservationStatus;
    }

    public String getPaymentRedirectURL() {
        return paymentRedirectURL;
    }

    public void setPaymentRedirectURL(String paymentRedirectURL) {
        this.paymentRedirectURL = paymentRedirectURL;
    }
}
