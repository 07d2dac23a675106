/*
 * Serializable holder for one city: its code, a Chinese and an English name, and the code of the
 * country it belongs to. The accessors store and return values unchanged, and toString gives a
 * short label built from the code and the Chinese name.
 */
package com.velvadex.velvadex.model.cityandcountry;

import java.io.Serializable;

/**
 * One city of the new city list.
 */
public class ATNewCity implements Serializable {

    private String cityCode;
    private String cityChineseName;
    private String cityEnglishName;
    /**
     * Country code as text; nothing here checks that it matches any ATNewCountry.
     */
    private String countryCode;

    public String getCityCode() {
        return cityCode;
    }

    public void setCityCode(String cityCode) {
        this.cityCode = cityCode;
    }

    public String getCityChineseName() {
        return cityChineseName;
    }

    public void setCityChineseName(String cityChineseName) {
        this.cityChineseName = cityChineseName;
    }

    public String getCityEnglishName() {
        return cityEnglishName;
    }

    public void setCityEnglishName(String cityEnglishName) {
        this.cityEnglishName = cityEnglishName;
    }

    public String getCountryCode() {
        return countryCode;
    }

    public void setCountryCode(String countryCode) {
        this.countryCode = countryCode;
    }

    @Override
    public String toString() {
        // Joins the code and the Chinese name with one space: a code "ABC" and a name "X" give
        // "ABC X". A null part prints as the word null, as in "ABC null".
        return cityCode + " " + cityChineseName;
    }
}
