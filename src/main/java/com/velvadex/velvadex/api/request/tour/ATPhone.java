/*
 * Holds a calling code and a number separately, and joins them only for display.
 */
package com.velvadex.velvadex.api.request.tour;

/**
 * A contact phone number: the country calling code and the number.
 */
public class ATPhone {
    private String countryCode;
    private String phoneNo;

    public String getCountryCode() {
        return countryCode;
    }

    public void setCountryCode(String countryCode) {
        this.countryCode = countryCode;
    }

    public String getPhoneNo() {
        return phoneNo;
    }

    public void setPhoneNo(String phoneNo) {
        this.phoneNo = phoneNo;
    }

    /** As the order detail shows it: "+86 13800138000". */
    @Override
    public String toString() {
        // Each part is dropped when it is null. A null countryCode with phoneNo "12345" gives
        // "12345", while countryCode "86" with a null phoneNo gives "+86 " with its trailing
        // space.
        return (countryCode == null ? "" : "+" + countryCode + " ") + (phoneNo == null ? "" : phoneNo);
    }
}
