/*
 * Holds a single booking reference string in a mutable bean; it stays null until the setter is
 * called.
 */
package com.velvadex.velvadex.api.request;

public class ATOrderDetailRequest {
    private String bookingReferenceNo;

    public String getBookingReferenceNo() {
        return bookingReferenceNo;
    }

    public void setBookingReferenceNo(String bookingReferenceNo) {
        this.bookingReferenceNo = bookingReferenceNo;
    }
}
