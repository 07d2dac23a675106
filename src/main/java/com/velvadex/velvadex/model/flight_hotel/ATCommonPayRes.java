/*
 * Carries the reply to a payment request: a booking id and reference, a return URL, and two
 * payment hand-off fields, an app payment model and a redirect URL. Nothing here requires either
 * hand-off field to be set or forbids both.
 */
package com.velvadex.velvadex.model.flight_hotel;

import com.velvadex.velvadex.model.pay.ATNativePayModel;

public class ATCommonPayRes {
    private int bookingId;
    private String returnURL;
    private String bookingRefNo;
    private ATNativePayModel appPaymentInfo;//报文
    private String PaymentRedirectURL;//网址

    public ATNativePayModel getAppPaymentInfo() {
        return appPaymentInfo;
    }

    public void setAppPaymentInfo(ATNativePayModel appPaymentInfo) {
        this.appPaymentInfo = appPaymentInfo;
    }

    public int getBookingId() {

        return bookingId;
    }

    public void setBookingId(int bookingId) {
        this.bookingId = bookingId;
    }

    public String getReturnURL() {
        return returnURL;
    }

    public void setReturnURL(String returnURL) {
        this.returnURL = returnURL;
    }

    public String getBookingRefNo() {
        return bookingRefNo;
    }

    public void setBookingRefNo(String bookingRefNo) {
        this.bookingRefNo = bookingRefNo;
    }

    public String getPaymentRedirectURL() {
        return PaymentRedirectURL;
    }

    /**
     * The parameter differs from the capitalised field only in case, so the bare assignment writes
     * the field without needing this.
     */
    public void setPaymentRedirectURL(String paymentRedirectURL) {
        PaymentRedirectURL = paymentRedirectURL;
    }
}
