/*
 * Carries the outcome of finalizing a payment: a booking reference, two integer status codes and a
 * boolean result, each set and read on its own through plain accessors with no checks.
 */
package com.velvadex.velvadex.model.flight_hotel;

public class ATCommonPayFinalizeRes {

    private String bookingRefNo;
    /**
     * Both status codes are bare ints with no range enforced here and start at 0 until their
     * setters run.
     */
    private int paymentStatus;
    private int reservationStatus;
    /**
     * Starts as Java's default false until setBooleanResult is called.
     */
    private boolean booleanResult;

    public boolean isBooleanResult() {
        return booleanResult;
    }

    public void setBooleanResult(boolean booleanResult) {
        this.booleanResult = booleanResult;
    }

    public String getBookingRefNo() {
        return bookingRefNo;
    }

    public void setBookingRefNo(String bookingRefNo) {
        this.bookingRefNo = bookingRefNo;
    }

    public int getPaymentStatus() {
        return paymentStatus;
    }

    public void setPaymentStatus(int paymentStatus) {
        this.paymentStatus = paymentStatus;
    }

    public int getReservationStatus() {
        return reservationStatus;
    }

    public void setReservationStatus(int reservationStatus) {
        this.reservationStatus = reservationStatus;
    }
}
