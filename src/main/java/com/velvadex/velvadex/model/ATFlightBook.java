/*
 * Holds the two identifiers of a flight booking, an int booking ID and a String reference number,
 * through plain accessors. An unset ID reads as 0.
 */
package com.velvadex.velvadex.model;

import java.io.Serializable;

public class ATFlightBook implements Serializable{
    private int bookingID;
    private String bookingRefNo;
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
}
