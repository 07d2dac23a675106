/*
 * Holds a numeric booking ID and a string booking reference number; because it implements
 * Serializable, instances can pass through Java serialization.
 */
package com.velvadex.velvadex.model.fht;

import java.io.Serializable;

public class ATFHTOrderResponse implements Serializable {

    /**
     * Defaults to 0 when never set.
     */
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
