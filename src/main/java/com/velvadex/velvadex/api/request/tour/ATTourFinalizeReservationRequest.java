/*
 * Pairs an int GTID with the overall booking reference string to finalize a tour reservation; an
 * unset GTID reads as 0.
 */
package com.velvadex.velvadex.api.request.tour;

public class ATTourFinalizeReservationRequest {

    private int gtid; //GTID

    private String bookingRefNo; //总订单号

    public String getBookingRefNo() {
        return bookingRefNo;
    }

    public void setBookingRefNo(String bookingRefNo) {
        this.bookingRefNo = bookingRefNo;
    }

    public int getGtid() {
        return gtid;
    }

    public void setGtid(int gtid) {
        this.gtid = gtid;
    }

}
