/*
 * Serializable result of creating an order: a numeric booking ID and a string booking reference,
 * both plain properties that default to 0 and null.
 */
package com.velvadex.velvadex.model.hotel_tour;

import java.io.Serializable;

public class ATHotelTourCreateOrder implements Serializable {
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
