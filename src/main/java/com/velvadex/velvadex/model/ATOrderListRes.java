/*
 * Holder for one entry of the order list. It implements Serializable so the whole item can go into
 * an intent extra. All of its fields are strings or a double, which serialize as they are; a field
 * of a non-serializable type added later would make that write throw NotSerializableException.
 */
package com.velvadex.velvadex.model;

import java.io.Serializable;

/**
 * One order in the member's order list. productType holds an ATProductType name; the detail
 * screens get the whole item through the intent.
 */
public class ATOrderListRes implements Serializable {
    /**
     * The booking reference, kept as opaque text.
     */
    private String bookingRefNo;
    /**
     * Held as text, so matching a product type is a string comparison; a null or unknown name
     * matches none of them.
     */
    private String productType;
    private String productName;
    /**
     * Booking and payment status are separate strings; nothing here keeps them consistent with
     * each other.
     */
    private String bookingStatus;
    private String paymentStatus;
    /**
     * A binary double, so sums of amounts can drift; for example, 0.1 + 0.2 gives
     * 0.30000000000000004. A sum needs rounding before it is shown.
     */
    private double bookingAmount;
    /**
     * Currency of bookingAmount, stored as text next to it.
     */
    private String currency;
    // Travel dates as date text.
    private String travelStartDate;
    /**
     * Same text form as travelTravelStartDate's counterpart travelStartDate; nothing here checks
     * that the end is not before the start.
     */
    private String travelEndDate;

    public String getBookingRefNo() {
        return bookingRefNo;
    }

    public void setBookingRefNo(String bookingRefNo) {
        this.bookingRefNo = bookingRefNo;
    }

    public String getProductType() {
        return productType;
    }

    public void setProductType(String productType) {
        this.productType = productType;
    }

    public String getProductName() {
        return productName;
    }

    public void setProductName(String productName) {
        this.productName = productName;
    }

    public String getBookingStatus() {
        return bookingStatus;
    }

    public void setBookingStatus(String bookingStatus) {
        this.bookingStatus = bookingStatus;
    }

    public String getPaymentStatus() {
        return paymentStatus;
    }

    public void setPaymentStatus(String paymentStatus) {
        this.paymentStatus = paymentStatus;
    }

    public double getBookingAmount() {
        return bookingAmount;
    }

    public void setBookingAmount(double bookingAmount) {
        this.bookingAmount = bookingAmount;
    }

    public String getCurrency() {
        return currency;
    }

    public void setCurrency(String currency) {
        this.currency = currency;
    }

    public String getTravelStartDate() {
        return travelStartDate;
    }

    public void setTravelStartDate(String travelStartDate) {
        this.travelStartDate = travelStartDate;
    }

    public String getTravelEndDate() {
        return travelEndDate;
    }

    public void setTravelEndDate(String travelEndDate) {
        this.travelEndDate = travelEndDate;
    }
}
