/*
 * Carries the result of finalizing a tour reservation. It holds a booking reference String, a
 * numeric booking ID, separate reservation and payment status flags, and a list of ATTourVoucher
 * entries.
 */
package com.velvadex.velvadex.model.tour;

import java.io.Serializable;
import java.util.List;

public class ATTourFinalizeReservationRes implements Serializable {
    private String bookingRefNo;
    /**
     * bookingID is an int that reads 0 until set. That value looks the same as a booking whose ID
     * really is zero.
     */
    private int bookingID;
    /**
     * The two status flags are independent booleans, and both are false until set. A reader cannot
     * tell an explicit false from a flag that was never filled.
     */
    private boolean reservationStatus;
    private boolean paymentStatus;
    /**
     * The voucher list is null until setVoucher runs. The getter hands back that same reference,
     * not a copy.
     */
    private List<ATTourVoucher> voucher;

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

    public List<ATTourVoucher> getVoucher() {
        return voucher;
    }

    public void setVoucher(List<ATTourVoucher> voucher) {
        this.voucher = voucher;
    }
}
