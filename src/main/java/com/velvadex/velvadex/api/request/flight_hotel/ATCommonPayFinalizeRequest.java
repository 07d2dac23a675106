/*
 * Holds the two values that finalize a common payment, an int gtid and a booking reference string,
 * each set and read through plain accessors.
 */
package com.velvadex.velvadex.api.request.flight_hotel;

public class ATCommonPayFinalizeRequest {
    private int gtid;
    private String bookingRefNo;

    public String getBookingRefNo() {
        return bookingRefNo;
    }

    public void setBookingRefNo(String bookingRefNo) {
        this.bookingRefNo = bookingRefNo;
    }

    public int getGtid() {
        return gtid;
    }

    public void setGtid(int gtid) {
        this.gtid = gtid;
    }
}
