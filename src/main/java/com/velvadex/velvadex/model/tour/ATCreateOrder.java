/*
 * Holds the two identifiers of a created booking, the numeric bookingID and the bookingRefNo
 * string, through plain accessors. An unset ID reads as 0 and an unset reference as null.
 */
package com.velvadex.velvadex.model.tour;

import java.io.Serializable;

public class ATCreateOrder implements Serializable {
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
