/*
 * Mutable request bean describing one flight order: origin and destination, traveller counts,
 * cabin and route, plus client details such as IP, device and version. Every field is a String,
 * including the traveller counts, and nothing checks the values. ATFlightReservationWapRequest
 * embeds an instance and includes its toString output in its own.
 */
package com.velvadex.velvadex.api.request;

public class ATFlightOrderRequest {


    /**
     * setID : string
     * cacheID : string
     * cityCodeFrom : string
     * cityCodeTo : string
     * numOfAdult : string
     * numOfChild : string
     * routeType : string
     * IP : string
     * deviceID : string
     * version : string
     * cabinClass : string
     * sourceType : string
     * memberId : string
     */

    private String setID;
    /**
     * Fields start null, and toString prints an unset one as the word null rather than skipping
     * it.
     */
    private String cacheID;
    private String cityCodeFrom;
    private String cityCodeTo;
    /**
     * Counts are stored as text, e.g. "2", so a non-numeric value is kept as it is.
     */
    private String numOfAdult;
    private String numOfChild;
    private String routeType;
    private String IP;
    private String deviceID;
    private String version;
    private String cabinClass;
    private String sourceType;
    private String memberId;

    /**
     * The getters and setters below are plain reads and writes, with no copying or checks.
     */
    public String getMemberId() {
        return memberId;
    }

    public void setMemberId(String memberId) {
        this.memberId = memberId;
    }

    public String getSourceType() {
        return sourceType;
    }

    public void setSourceType(String sourceType) {
        this.sourceType = sourceType;
    }

    public String getCabinClass() {
        return cabinClass;
    }

    public void setCabinClass(String cabinClass) {
        this.cabinClass = cabinClass;
    }

    public String getNumOfAdult() {
        return numOfAdult;
    }

    /**
     * Accepts any string, with no check that it parses as a number or fits any limit together with
     * the child count.
     */
    public void setNumOfAdult(String numOfAdult) {
        this.numOfAdult = numOfAdult;
    }

    public String getNumOfChild() {
        return numOfChild;
    }

    public void setNumOfChild(String numOfChild) {
        this.numOfChild = numOfChild;
    }

    public String getRouteType() {
        return routeType;
    }

    public void setRouteType(String routeType) {
        this.routeType = routeType;
    }

    public String getDeviceID() {
        return deviceID;
    }

    public void setDeviceID(String deviceID) {
        this.deviceID = deviceID;
    }

    public String getVersion() {
        return version;
    }

    public void setVersion(String version) {
        this.version = version;
    }

    public String getSetID() {
        return setID;
    }

    public void setSetID(String setID) {
        this.setID = setID;
    }

    public String getCacheID() {
        return cacheID;
    }

    public void setCacheID(String cacheID) {
        this.cacheID = cacheID;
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

    public String getIP() {
        return IP;
    }

    public void setIP(String IP) {
        this.IP = IP;
    }

    /**
     * Each value is wrapped in single quotes, so an empty string shows as '' and a null as 'null',
     * which keeps the two apart.
     */
    @Override
    public String toString() {
        return "ATFlightOrderRequest{" +
                "setID='" + setID + '\'' +
                ", cacheID='" + cacheID + '\'' +
                ", cityCodeFrom='" + cityCodeFrom + '\'' +
                ", cityCodeTo='" + cityCodeTo + '\'' +
                ", numOfAdult='" + numOfAdult + '\'' +
                ", numOfChild='" + numOfChild + '\'' +
                ", routeType='" + routeType + '\'' +
                ", IP='" + IP + '\'' +
                ", deviceID='" + deviceID + '\'' +
                ", version='" + version + '\'' +
                ", cabinClass='" + cabinClass + '\'' +
                ", sourceType='" + sourceType + '\'' +
                ", memberId='" + memberId + '\'' +
                '}';
    }
}
