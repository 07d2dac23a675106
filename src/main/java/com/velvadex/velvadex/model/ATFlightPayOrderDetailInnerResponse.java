/*
 * One flight leg in a pay-order detail: city codes, airline code and name, flight number, and
 * departure and arrival times as longs. Each is set and read through a plain accessor with no
 * checks.
 */
package com.velvadex.velvadex.model;

public class ATFlightPayOrderDetailInnerResponse {
    private String  cityCodeFrom;
    private String cityCodeTo;

    private String airCorpCode;
    private String airCorpName;
    private String flightNo;

    /**
     * The field is named DepartDate, but its accessors are getDepartDate and setDepartDate, so
     * accessor-based property names read departDate while direct field access sees DepartDate.
     */
    private long DepartDate;
    private long arriveDate;

    public String getCityCodeFrom() {
        return cityCodeFrom;
    }

    public void setCityCodeFrom(String cityCodeFrom) {
        this.cityCodeFrom = cityCodeFrom;
    }

    public String getCityCodeTo() {
        return cityCodeTo;
    }

    public void setCityCodeTo(String cityCodeTo) {
        this.cityCodeTo = cityCodeTo;
    }

    public String getAirCorpCode() {
        return airCorpCode;
    }

    public void setAirCorpCode(String airCorpCode) {
        this.airCorpCode = airCorpCode;
    }

    public String getAirCorpName() {
        return airCorpName;
    }

    public void setAirCorpName(String airCorpName) {
        this.airCorpName = airCorpName;
    }

    /**
     * getFfightNo and setFfightNo are the accessors for the flightNo field, so accessor-based
     * tools see this property as ffightNo.
     */
    public String getFfightNo() {
        return flightNo;
    }

    public void setFfightNo(String ffightNo) {
        this.flightNo = ffightNo;
    }

    public long getDepartDate() {
        return DepartDate;
    }

    public void setDepartDate(long departDate) {
        DepartDate = departDate;
    }

    public long getArriveDate() {
        return arriveDate;
    }

    public void setArriveDate(long arriveDate) {
        this.arriveDate = arriveDate;
    }
}
