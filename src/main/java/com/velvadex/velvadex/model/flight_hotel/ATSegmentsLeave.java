/*
 * Describes one flight segment with a set of fields. It holds marketing and operating carrier
 * codes and names, departure and arrival airports and cities, date strings, and the flight number.
 * It also holds aircraft details, a time span string and an int cabin class. ATOrderFlightInfo
 * keeps lists of this type for both its outbound and return legs. Values are stored exactly as
 * set, with no parsing of dates or the time span, and unset fields stay null or 0.
 */
package com.velvadex.velvadex.model.flight_hotel;

public class ATSegmentsLeave {
    private String airCorpCode;
    private String airCorpName;
    private String airportCodeFrom;
    private String airportCodeTo;
    private String airportNameFrom;
    private String airportNameTo;
    /**
     * Arrival and departure dates are raw strings, so no ordering between them is checked and any
     * format the caller supplies is kept unchanged.
     */
    private String arriveDate;
    /**
     * ATOrderFlightInfo has a field with the same name, and the two are set separately. Nothing
     * here copies one value to the other.
     */
    private int cabinClass;
    private String cityCodeFrom;
    private String cityCodeTo;
    private String cityNameFrom;
    private String cityNameTo;
    private String departDate;
    private String flightNo;
    /**
     * Unlike the other fields, these three start with a capital letter, but their accessors use
     * the usual getX/setX form. Accessor-based introspection therefore yields
     * marketingCarrierCode, operatingCarrierCode and operatingCarrierName, while tools that read
     * fields directly see the capitalised names.
     */
    private String MarketingCarrierCode;
    private String OperatingCarrierCode;
    private String OperatingCarrierName;
    private String planeName;
    private String planeType;
    private String timeSpan;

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

    public String getAirportCodeFrom() {
        return airportCodeFrom;
    }

    public void setAirportCodeFrom(String airportCodeFrom) {
        this.airportCodeFrom = airportCodeFrom;
    }

    public String getAirportCodeTo() {
        return airportCodeTo;
    }

    public void setAirportCodeTo(String airportCodeTo) {
        this.airportCodeTo = airportCodeTo;
    }

    public String getAirportNameFrom() {
        return airportNameFrom;
    }

    public void setAirportNameFrom(String airportNameFrom) {
        this.airportNameFrom = airportNameFrom;
    }

    public String getAirportNameTo() {
        return airportNameTo;
    }

    public void setAirportNameTo(String airportNameTo) {
        this.airportNameTo = airportNameTo;
    }

    public String getArriveDate() {
        return arriveDate;
    }

    public void setArriveDate(String arriveDate) {
        this.arriveDate = arriveDate;
    }

    public int getCabinClass() {
        return cabinClass;
    }

    public void setCabinClass(int cabinClass) {
        this.cabinClass = cabinClass;
    }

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

    public String getCityNameFrom() {
        return cityNameFrom;
    }

    public void setCityNameFrom(String cityNameFrom) {
        this.cityNameFrom = cityNameFrom;
    }

    public String getCityNameTo() {
        return cityNameTo;
    }

    public void setCityNameTo(String cityNameTo) {
        this.cityNameTo = cityNameTo;
    }

    public String getDepartDate() {
        return departDate;
    }

    public void setDepartDate(String departDate) {
        this.departDate = departDate;
    }

    public String getFlightNo() {
        return flightNo;
    }

    public void setFlightNo(String flightNo) {
        this.flightNo = flightNo;
    }

    public String getMarketingCarrierCode() {
        return MarketingCarrierCode;
    }

    public void setMarketingCarrierCode(String marketingCarrierCode) {
        // The parameter differs from the field only by case, which is why the assignment needs no
        // this qualifier. A parameter spelled exactly like the field would shadow it and leave the
        // field unset.
        MarketingCarrierCode = marketingCarrierCode;
    }

    public String getOperatingCarrierCode() {
        return OperatingCarrierCode;
    }

    public void setOperatingCarrierCode(String operatingCarrierCode) {
        OperatingCarrierCode = operatingCarrierCode;
    }

    public String getOperatingCarrierName() {
        return OperatingCarrierName;
    }

    public void setOperatingCarrierName(String operatingCarrierName) {
        OperatingCarrierName = operatingCarrierName;
    }

    public String getPlaneName() {
        return planeName;
    }

    public void setPlaneName(String planeName) {
        this.planeName = planeName;
    }

    public String getPlaneType() {
        return planeType;
    }

    public void setPlaneType(String planeType) {
        this.planeType = planeType;
    }

    public String getTimeSpan() {
        return timeSpan;
    }

    public void setTimeSpan(String timeSpan) {
        this.timeSpan = timeSpan;
    }
}
