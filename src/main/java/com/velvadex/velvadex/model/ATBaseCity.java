/*
 * Pairs each code with its display name, once for the city and once for its country. The fields
 * are private, so any subclass reaches them through the accessors.
 */
package com.velvadex.velvadex.model;

import java.io.Serializable;

/**
 * The fields every city of the city lists shares: its code and name and its country's.
 */
public class ATBaseCity implements Serializable {

    private String cityCode;
    private String cityName;
    /**
     * The country code and name are set independently of the city's, so nothing keeps them in
     * step.
     */
    private String countryCode;
    private String countryName;

    public String getCityCode() {
        return cityCode;
    }

    public void setCityCode(String cityCode) {
        this.cityCode = cityCode;
    }

    public String getCityName() {
        return cityName;
    }

    public void setCityName(String cityName) {
        this.cityName = cityName;
    }

    public String getCountryCode() {
        return countryCode;
    }

    public void setCountryCode(String countryCode) {
        this.countryCode = countryCode;
    }

    public String getCountryName() {
        return countryName;
    }

    public void setCountryName(String countryName) {
        this.countryName = countryName;
    }
}
