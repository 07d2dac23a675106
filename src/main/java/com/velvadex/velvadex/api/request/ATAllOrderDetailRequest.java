/*
 * Request bean carrying one booking reference number, null until set and never validated.
 */
package com.velvadex.velvadex.api.request;

public class ATAllOrderDetailRequest {
    /**
     * bookingRefNo : string
     */

    private String bookingRefNo;

    public String getBookingRefNo() {
        return bookingRefNo;
    }

    public void setBookingRefNo(String bookingRefNo) {
        this.bookingRefNo = bookingRefNo;
    }
}
