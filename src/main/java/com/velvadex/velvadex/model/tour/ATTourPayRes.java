/*
 * Carries the response to a tour payment request. It holds the booking reference and ID, a
 * reservation status flag, and two URL Strings, one for payment redirection and one named as a
 * return address.
 */
package com.velvadex.velvadex.model.tour;

import java.io.Serializable;

public class ATTourPayRes implements Serializable {
    private String bookingRefNo;
    /**
     * reservationStatus defaults to false, so an unset flag looks the same as an explicit false.
     */
    private boolean reservationStatus;
    /**
     * Both URL fields are plain Strings. They are not parsed or validated here, and each reads
     * null until its setter runs.
     */
    private String paymentRedirectURL;
    /**
     * bookingID reads 0 until set.
     */
    private int bookingID;
    private String returnURL;

    public String getReturnURL() {
        return returnURL;
    }

    public void setReturnURL(String returnURL) {
        this.returnURL = returnURL;
    }

    public String getBookingRefNo() {
        return bookingRefNo;
    }

    public void setBookingRefNo(String bookingRefNo) {
        this.bookingRefNo = bookingRefNo;
    }

    public boolean isReservationStatus() {
        return reservationStatus;
    }

    public void setReservationStatus(boolean reservationStatus) {
        this.reservationStatus = reservationStatus;
    }

    public String getPaymentRedirectURL() {
        return paymentRedirectURL;
    }

    public void setPaymentRedirectURL(String paymentRedirectURL) {
        this.paymentRedirectURL = paymentRedirectURL;
    }

    public int getBookingID() {
        return bookingID;
    }

    public void setBookingID(int bookingID) {
        this.bookingID = bookingID;
    }
}
