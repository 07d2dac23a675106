/*
 * Request bean naming one hotel payment by its booking reference plus three numeric ids: booking,
 * payment gateway and payment.
 */
package com.velvadex.velvadex.api.request;

public class ATHotelCheckPaymentStatusRequest {

    /**
     * bookingReferenceNo : string
     * bookingID : 0
     * paymentGatewayID : 0
     * paymentID : 0
     */

    private String bookingReferenceNo;
    /**
     * The ids are ints that start at 0, so an unset id reads as 0 and cannot be told apart from a
     * real id of 0.
     */
    private int bookingID;
    private int paymentGatewayID;
    private int paymentID;

    public String getBookingReferenceNo() {
        return bookingReferenceNo;
    }

    public void setBookingReferenceNo(String bookingReferenceNo) {
        this.bookingReferenceNo = bookingReferenceNo;
    }

    public int getBookingID() {
        return bookingID;
    }

    public void setBookingID(int bookingID) {
        this.bookingID = bookingID;
    }

    public int getPaymentGatewayID() {
        return paymentGatewayID;
    }

    public void setPaymentGatewayID(int paymentGatewayID) {
        this.paymentGatewayID = paymentGatewayID;
    }

    public int getPaymentID() {
        return paymentID;
    }

    public void setPaymentID(int paymentID) {
        this.paymentID = paymentID;
    }
}
