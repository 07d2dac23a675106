/*
 * Groups a device id, IP address, browser type and cookie id into a mutable bean and formats them
 * for printing.
 */
package com.velvadex.velvadex.api.request;

public class ATUnSignInTrack {
    private String deviceID;
    private String iPAddress;
    private String browserType;
    /**
     * An int, so an unset cookie id reads and prints as 0.
     */
    private int cookieID;

    public String getDeviceID() {
        return deviceID;
    }

    public void setDeviceID(String deviceID) {
        this.deviceID = deviceID;
    }

    public String getiPAddress() {
        return iPAddress;
    }

    public void setiPAddress(String iPAddress) {
        this.iPAddress = iPAddress;
    }

    public String getBrowserType() {
        return browserType;
    }

    public void setBrowserType(String browserType) {
        this.browserType = browserType;
    }

    public int getCookieID() {
        return cookieID;
    }

    public void setCookieID(int cookieID) {
        this.cookieID = cookieID;
    }

    /**
     * Prints all four fields in a brace-wrapped list with no class name, for example
     * {deviceID='d1', iPAddress='null', browserType='b', cookieID=7}; a null string shows as null
     * inside the quotes.
     */
    @Override
    public String toString() {
        return "{" +
                "deviceID='" + deviceID + '\'' +
                ", iPAddress='" + iPAddress + '\'' +
                ", browserType='" + browserType + '\'' +
                ", cookieID=" + cookieID +
                '}';
    }
}
