/*
 * Request bean pairing free-text amendment wording with the booking reference it applies to. Both
 * are plain strings, null until set, with no checks on length or content.
 */
package com.velvadex.velvadex.api.request;

public class ATFlightPassengerReq {
    /**
     * amendmentRequestText : string
     * bookingRefNo : string
     */

    private String amendmentRequestText;

    private String bookingRefNo;

    public String getAmendmentRequestText() {
        return amendmentRequestText;
    }

    public void setAmendmentRequestText(String amendmentRequestText) {
        this.amendmentRequestText = amendmentRequestText;
    }

    public String getBookingRefNo() {
        return bookingRefNo;
    }

    public void setBookingRefNo(String bookingRefNo) {
        this.bookingRefNo = bookingRefNo;
    }
}
