/*
 * Carries only a booking reference string from an order reply; serializable and null until set.
 */
package com.velvadex.velvadex.model.flight_hotel;

import java.io.Serializable;

public class ATFlightHotelOrderResponse implements Serializable {

    private String bookingRefNo;

    public String getBookingRefNo() {
        return bookingRefNo;
    }

    public void setBookingRefNo(String bookingRefNo) {
        this.bookingRefNo = bookingRefNo;
    }
}
