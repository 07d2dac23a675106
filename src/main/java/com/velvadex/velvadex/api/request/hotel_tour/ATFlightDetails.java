/*
 * Holds the arrival and departure flight numbers and times for a booking as four independent
 * strings. Both order requests, hotel-plus-tour and tour-only, carry one as their flight details.
 */
package com.velvadex.velvadex.api.request.hotel_tour;

/**
 * 功能：机票详情
 */
public class ATFlightDetails {

    private String arrivalFlightNo;     //到达航班

    /**
     * Kept as text with no parsing or format check, so any string the caller sets is passed on
     * unchanged.
     */
    private String arrivalDateTime;    //到达时间

    private String departFlightNo;      //出发航班

    private String departDateTime;      //出发时间

    public String getArrivalFlightNo() {
        return arrivalFlightNo;
    }

    public void setArrivalFlightNo(String arrivalFlightNo) {
        this.arrivalFlightNo = arrivalFlightNo;
    }

    public String getArrivalDateTime() {
        return arrivalDateTime;
    }

    public void setArrivalDateTime(String arrivalDateTime) {
        this.arrivalDateTime = arrivalDateTime;
    }

    public String getDepartFlightNo() {
        return departFlightNo;
    }

    public void setDepartFlightNo(String departFlightNo) {
        this.departFlightNo = departFlightNo;
    }

    public String getDepartDateTime() {
        return departDateTime;
    }

    public void setDepartDateTime(String departDateTime) {
        this.departDateTime = departDateTime;
    }
}
