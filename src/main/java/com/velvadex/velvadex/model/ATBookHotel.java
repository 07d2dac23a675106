/*
 * Carries the result of booking a hotel: booking and payment identifiers, redirect and return
 * URLs, payment gateway, status text, currency and total price. It also holds an ATNativePayModel
 * with payment details for the app. Every field is plain state set and read through accessors,
 * with no checks or derived values. The two boolean flags each have both an is-style and a
 * get-style getter that read the same field, so callers using either form see one value.
 */
package com.velvadex.velvadex.model;

import com.velvadex.velvadex.model.pay.ATNativePayModel;

import java.io.Serializable;

public class ATBookHotel implements Serializable {
    private String paymentID;
    /**
     * Nested payment data stays null until setAppPaymentInfo is called, because its getter does
     * not create one.
     */
    private ATNativePayModel appPaymentInfo;
    private String bookingID;
    private String returnURL;
    private boolean paymentStatus;
    private boolean showCashVoucherControl;
    private String paymentRedirectURL;
    private String referenceNo;
    private String paymentGatewayID;
    private String bookingStatusText;
    private String currency;
    /**
     * The price is kept as a String next to currency, so any arithmetic or number formatting is
     * left to the caller.
     */
    private String totalPrice;


    public ATNativePayModel getAppPaymentInfo()
    {
        return appPaymentInfo;
    }

    public void setAppPaymentInfo(ATNativePayModel appPaymentInfo)
    {
        this.appPaymentInfo = appPaymentInfo;
    }

    public String getPaymentID() {
        return paymentID;
    }

    public void setPaymentID(String paymentID) {
        this.paymentID = paymentID;
    }


    public String getBookingID() {
        return bookingID;
    }

    public void setBookingID(String bookingID) {
        this.bookingID = bookingID;
    }

    public String getReturnURL() {
        return returnURL;
    }

    public void setReturnURL(String returnURL) {
        this.returnURL = returnURL;
    }
    /**
     * Reads the same field as getPaymentStatus further down, and both are written by
     * setPaymentStatus.
     */
    public boolean isPaymentStatus() {
        return paymentStatus;
    }

    /**
     * Shares its field with getShowCashVoucherControl; both getters are written only through
     * setShowCashVoucherControl.
     */
    public boolean isShowCashVoucherControl() {
        return showCashVoucherControl;
    }

    public String getPaymentRedirectURL() {
        return paymentRedirectURL;
    }

    public void setPaymentRedirectURL(String paymentRedirectURL) {
        this.paymentRedirectURL = paymentRedirectURL;
    }

    public String getReferenceNo() {
        return referenceNo;
    }

    public void setReferenceNo(String referenceNo) {
        this.referenceNo = referenceNo;
    }

    public String getPaymentGatewayID() {
        return paymentGatewayID;
    }

    public void setPaymentGatewayID(String paymentGatewayID) {
        this.paymentGatewayID = paymentGatewayID;
    }

    public String getBookingStatusText() {
        return bookingStatusText;
    }

    public void setBookingStatusText(String bookingStatusText) {
        this.bookingStatusText = bookingStatusText;
    }

    public boolean getPaymentStatus() {
        return paymentStatus;
    }

    public void setPaymentStatus(boolean paymentStatus) {
        this.paymentStatus = paymentStatus;
    }

    public String getCurrency() {
        return currency;
    }

    public void setCurrency(String currency) {
        this.currency = currency;
    }

    public String getTotalPrice() {
        return totalPrice;
    }

    public void setTotalPrice(String totalPrice) {
        this.totalPrice = totalPrice;
    }

    public boolean getShowCashVoucherControl() {
        return showCashVoucherControl;
    }

    public void setShowCashVoucherControl(boolean showCashVoucherControl) {
        this.showCashVoucherControl = showCashVoucherControl;
    }
}
