/*
 * Records browser type, IP address, cookie ID and device ID as strings, attached as the track of a
 * hotel-plus-tour order request.
 */
package com.velvadex.velvadex.api.request.hotel_tour;

public class ATMakeOrderTracking {

    private String browserType;

    private String iPAddress;

    private String cookieID;

    private String deviceID;

    public String getBrowserType() {
        return browserType;
    }

    public void setBrowserType(String browserType) {
        this.browserType = browserType;
    }

    public String getCookieID() {
        return cookieID;
    }

    public void setCookieID(String cookieID) {
        this.cookieID = cookieID;
    }

    public String getDeviceID() {
        return deviceID;
    }

    public void setDeviceID(String deviceID) {
        this.deviceID = deviceID;
    }

    /**
     * Accessor names keep the field's lower-case i, giving getiPAddress and setiPAddress rather
     * than getIPAddress.
     */
    public String getiPAddress() {
        return iPAddress;
    }

    public void setiPAddress(String iPAddress) {
        this.iPAddress = iPAddress;
    }
}
