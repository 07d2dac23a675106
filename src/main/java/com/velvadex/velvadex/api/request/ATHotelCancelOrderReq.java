/*
 * Request bean pairing a hotel booking reference with a free-text cancel reason. Both are strings,
 * null until set, with no checks on length or content.
 */
package com.velvadex.velvadex.api.request;

public class ATHotelCancelOrderReq {
    /**
     * bookingReferenceNo : string
     * cancelReason : string
     */

    private String bookingReferenceNo;
    private String cancelReason;

    public String getBookingReferenceNo() {
        return bookingReferenceNo;
    }

    public void setBookingReferenceNo(String bookingReferenceNo) {
        this.bookingReferenceNo = bookingReferenceNo;
    }

    public String getCancelReason() {
        return cancelReason;
    }

    public void setCancelReason(String cancelReason) {
        this.cancelReason = cancelReason;
    }
}
