/*
 * Describes one flight leg in an order-list result: origin and destination city codes, the
 * airline's code and name, the flight number, and departure and arrival times as longs. Fields are
 * set and read through plain accessors, and toString renders all seven.
 */
package com.velvadex.velvadex.model;

public class ATFlightOrderListInnerResponse {

    private String cityCodeFrom;
    private String cityCodeTo;
    private String airCorpCode;
    private String airCorpName;

    private String flightNo;
    /**
     * Both times are longs with no unit fixed here and read 0 until set; nothing checks that
     * arriveDate comes after departDate.
     */
    private long departDate;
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

    public String getFlightNo() {
        return flightNo;
    }

    public void setFlightNo(String flightNo) {
        this.flightNo = flightNo;
    }

    public long getDepartDate() {
        return departDate;
    }

    public void setDepartDate(long departDate) {
        this.departDate = departDate;
    }

    public long getArriveDate() {
        return arriveDate;
    }

    public void setArriveDate(long arriveDate) {
        this.arriveDate = arriveDate;
    }

    @Override
    public String toString() {
        // Produces text like ATFlightOrderListInnerResponse{cityCodeFrom='A', ..., departDate=0,
        // arriveDate=0}; string fields are quoted, and a null one shows as 'null' inside the
        // quotes, because string concatenation renders null as that text.
        return "ATFlightOrderListInnerResponse{" +
                "cityCodeFrom='" + cityCodeFrom + '\'' +
                ", cityCodeTo='" + cityCodeTo + '\'' +
                ", airCorpCode='" + airCorpCode + '\'' +
                ", airCorpName='" + airCorpName + '\'' +
                ", flightNo='" + flightNo + '\'' +
                ", departDate=" + departDate +
                ", arriveDate=" + arriveDate +
                '}';
    }
}
