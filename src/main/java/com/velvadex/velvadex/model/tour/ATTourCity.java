/*
 * Serializable city record with the name in several forms plus its country. All values are
 * strings, so codes are compared as text.
 */
package com.velvadex.velvadex.model.tour;

import java.io.Serializable;

/**
 * A destination city of the tour and hotel+tour services.
 */
public class ATTourCity implements Serializable {
    private String cityCode;
    private String cityName;
    /**
     * English name, separate from the local cityName.
     */
    private String cityNameEn;
    // Full pinyin of the name and its initials, used by search and the letter index.
    private String cityNamePY;
    /**
     * Kept as given; nothing here derives it from cityNamePY, so the two can disagree if only one
     * of them is set.
     */
    private String cityNameInitial;
    /**
     * countryCode and countryName are stored independently, and no lookup links them.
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

    public String getCityNameEn() {
        return cityNameEn;
    }

    public void setCityNameEn(String cityNameEn) {
        this.cityNameEn = cityNameEn;
    }

    public String getCityNamePY() {
        return cityNamePY;
    }

    public void setCityNamePY(String cityNamePY) {
        this.cityNamePY = cityNamePY;
    }

    public String getCityNameInitial() {
        return cityNameInitial;
    }

    public void setCityNameInitial(String cityNameInitial) {
        this.cityNameInitial = cityNameInitial;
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
