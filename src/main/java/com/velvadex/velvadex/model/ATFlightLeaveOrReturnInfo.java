/*
 * Describes one flight leg: carriers, origin and destination airports and cities with their codes,
 * terminals, departure and arrival times, technical stop details, cabin class and aircraft. Fields
 * are declared in scattered places among the accessors. Every one is still plain state with its
 * own getter and setter, and there are no derived values. The capitalised carrier fields keep that
 * casing only in the field names; their getters and setters use standard camel case. Dates are
 * held as Strings, so parsing, comparing and formatting them are left to callers.
 */
package com.velvadex.velvadex.model;

import java.io.Serializable;

public class ATFlightLeaveOrReturnInfo implements Serializable {
    /**
     * "OperatingCarrierName": "X",
     * "OperatingCarrierCode": "W",
     * "MarketingCarrierCode": "W",
     * "airportNameFrom": "赫尔辛基国际机场",
     * "airportNameTo": "仁川国际机场",
     * "cityNameFrom": "赫尔辛基",
     * "cityNameTo": "首尔",
     * "techStopAirportCode": "",
     * "airportCodeFrom": "HEL",
     * "airportCodeTo": "ICN",
     * "cityCodeFrom": "HEL",
     * "cityCodeTo": "SEL",
     * "airCorpCode": "HU",
     * "airCorpName": "复兴航空",
     */
    private String OperatingCarrierName;
    /**
     * An int that is not among the sample keys above; nothing in this class works it out from the
     * date fields.
     */
    private int spacingDay;
    /**
     * Also absent from the sample, and held as a String with no format check.
     */
    private String airwayLogo;

    public String getAirwayLogo() {
        return airwayLogo;
    }

    public void setAirwayLogo(String airwayLogo) {
        this.airwayLogo = airwayLogo;
    }

    public int getSpacingDay() {
        return spacingDay;
    }

    public void setSpacingDay(int spacingDay) {
        this.spacingDay = spacingDay;
    }

    public String getOperatingCarrierName() {
        return OperatingCarrierName;
    }

    /**
     * Assigns without this. because the lowercase parameter differs from the capitalised field, so
     * nothing is shadowed. If the parameter were renamed to match the field, this line would
     * assign the parameter to itself and leave the field unchanged.
     */
    public void setOperatingCarrierName(String operatingCarrierName) {
        OperatingCarrierName = operatingCarrierName;
    }

    /**
     * Pairs with MarketingCarrierCode, declared further down. In the sample both are "W" while
     * OperatingCarrierName is "X", so each is stored independently.
     */
    private String OperatingCarrierCode;
    /**
     * Pairs with airCorpName, declared further down after its own accessors. Neither is filled
     * from the carrier code fields.
     */
    private String airCorpCode;

    /**
     * Departure and arrival terminals, held as Strings. They are not among the sample keys.
     */
    private String termDepart;
    private String termArrive;

    public String getTermDepart() {
        return termDepart;
    }

    public void setTermDepart(String termDepart) {
        this.termDepart = termDepart;
    }

    public String getTermArrive() {
        return termArrive;
    }

    public void setTermArrive(String termArrive) {
        this.termArrive = termArrive;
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

    /**
     * These are declared after the accessors that use them. Java resolves fields anywhere in the
     * class body, so moving these lines changes nothing.
     */
    private String airportCodeFrom;
    private String airportCodeTo;
    private String cityCodeFrom;
    /**
     * City codes can differ from airport codes: in the sample, airport ICN comes under city code
     * SEL. The two pairs therefore carry different values and must not be swapped.
     */
    private String cityCodeTo;
    private String airportNameFrom;
    private String airportNameTo;
    private String cityNameFrom;
    private String cityNameTo;


    /**
     * Goes with cabinClass, declared further down. Both are set separately, and nothing here maps
     * a class code to its name.
     */
    private String cabinClassName;
    private String flightNo;
    /**
     * planeType and planeName are independent Strings; neither is looked up from the other.
     */
    private String planeType;
    private String planeName;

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

    private String airCorpName;
    public String getFlightNo() {
        return flightNo;
    }

    public void setFlightNo(String flightNo) {
        this.flightNo = flightNo;
    }
    /**
     * Departure and arrival times are Strings in whatever format the source sends, so ordering
     * them needs parsing first.
     */
    private String departDate;
    private String arriveDate;
    /**
     * The number of technical stops is an int. The stop airport code, name and times that follow
     * are single Strings, holding one value each.
     */
    private int techStopTotal;
    private String techStopAirportCode;

    public String getDepartDate() {
        return departDate;
    }

    public void setDepartDate(String departDate) {
        this.departDate = departDate;
    }

    public String getArriveDate() {
        return arriveDate;
    }

    public void setArriveDate(String arriveDate) {
        this.arriveDate = arriveDate;
    }

    public int getTechStopTotal() {
        return techStopTotal;
    }

    public void setTechStopTotal(int techStopTotal) {
        this.techStopTotal = techStopTotal;
    }

    public String getTechStopAirportCode() {
        return techStopAirportCode;
    }

    public void setTechStopAirportCode(String techStopAirportCode) {
        this.techStopAirportCode = techStopAirportCode;
    }

    public String getTechStopArriveDate() {
        return techStopArriveDate;
    }

    public void setTechStopArriveDate(String techStopArriveDate) {
        this.techStopArriveDate = techStopArriveDate;
    }

    public String getTechStopDepartDate() {
        return techStopDepartDate;
    }

    public void setTechStopDepartDate(String techStopDepartDate) {
        this.techStopDepartDate = techStopDepartDate;
    }

    public String getTechStopAirportName() {
        return techStopAirportName;
    }

    public void setTechStopAirportName(String techStopAirportName) {
        this.techStopAirportName = techStopAirportName;
    }

    /**
     * Technical stop times and airport name, declared after their accessors like the other stop
     * fields.
     */
    private String techStopArriveDate;
    private String techStopDepartDate;
    private String techStopAirportName;

    public String getCabinClass() {
        return cabinClass;
    }

    public void setCabinClass(String cabinClass) {
        this.cabinClass = cabinClass;
    }

    /**
     * Declared below its accessors, and pairs with cabinClassName.
     */
    private String cabinClass;

    public String getCabinClassName() {
        return cabinClassName;
    }

    public void setCabinClassName(String cabinClassName) {
        this.cabinClassName = cabinClassName;
    }

    public String getPlaneType() {
        return planeType;
    }

    public void setPlaneType(String planeType) {
        this.planeType = planeType;
    }

    public String getPlaneName() {
        return planeName;
    }

    public void setPlaneName(String planeName) {
        this.planeName = planeName;
    }

    private String MarketingCarrierCode;

    public String getMarketingCarrierCode() {
        return MarketingCarrierCode;
    }

    /**
     * As with the operating carrier setter, the lowercase parameter leaves the capitalised field
     * unshadowed, so the plain assignment reaches the field.
     */
    public void setMarketingCarrierCode(String marketingCarrierCode) {
        MarketingCarrierCode = marketingCarrierCode;
    }

    public String getOperatingCarrierCode() {
        return OperatingCarrierCode;
    }

    public void setOperatingCarrierCode(String operatingCarrierCode) {
        OperatingCarrierCode = operatingCarrierCode;
    }


}
