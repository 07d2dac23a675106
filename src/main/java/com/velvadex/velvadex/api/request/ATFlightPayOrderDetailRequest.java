/*
 * Holds just a booking reference string, null until set, with no validation.
 */
package com.velvadex.velvadex.api.request;

/**
 * Desc 支付订单详情
 */

public class ATFlightPayOrderDetailRequest {
    private String bookingRefNo;

    public String getBookingRefNo() {
        return bookingRefNo;
    }

    public void setBookingRefNo(String bookingRefNo) {
        this.bookingRefNo = bookingRefNo;
    }
}
