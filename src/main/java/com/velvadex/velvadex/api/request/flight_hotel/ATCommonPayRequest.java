/*
 * Carries one payment request for a booking: a booking reference, card details, a currency code, a
 * payment mode and a total price. Each setter stores its value exactly as given, with no checks or
 * conversion.
 */
package com.velvadex.velvadex.api.request.flight_hotel;

public class ATCommonPayRequest {
    private String bookingRefNo;
    private ATCommonCardInfo cardInfo;
    private String currencyCode;
    private int paymentMode;
    /**
     * A whole number with no fractional part, read together with currencyCode. Like paymentMode,
     * it reads 0 when never set.
     */
    private int totalPrice;

    public String getBookingRefNo() {
        return bookingRefNo;
    }

    public void setBookingRefNo(String bookingRefNo) {
        this.bookingRefNo = bookingRefNo;
    }

    public ATCommonCardInfo getCardInfo() {
        return cardInfo;
    }

    public void setCardInfo(ATCommonCardInfo cardInfo) {
        this.cardInfo = cardInfo;
    }

    public String getCurrencyCode() {
        return currencyCode;
    }

    public void setCurrencyCode(String currencyCode) {
        this.currencyCode = currencyCode;
    }

    public int getPaymentMode() {
        return paymentMode;
    }

    public void setPaymentMode(int paymentMode) {
        this.paymentMode = paymentMode;
    }

    public int getTotalPrice() {
        return totalPrice;
    }

    public void setTotalPrice(int totalPrice) {
        this.totalPrice = totalPrice;
    }
}
