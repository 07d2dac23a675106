/*
 * Request bean pairing a gtid string with a booking reference. Both are plain strings, null until
 * set, and neither is checked.
 */
package com.velvadex.velvadex.api.request;

public class ATFlightReservationFinalizeRequest {

    /**
     * gtid : string
     * bookingRefNo : string
     */

    private String gtid;
    private String bookingRefNo;

    public String getGtid() {
        return gtid;
    }

    public void setGtid(String gtid) {
        this.gtid = gtid;
    }

    public String getBookingRefNo() {
        return bookingRefNo;
    }

    public void setBookingRefNo(String bookingRefNo) {
        this.bookingRefNo = bookingRefNo;
    }
}
