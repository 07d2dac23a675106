/*
 * Serializable holder for one country: its code, a Chinese and an English name, and its dialling
 * code. The accessors store and return values unchanged, and toString builds a one-line label from
 * the names and the phone code.
 */
package com.velvadex.velvadex.model.cityandcountry;

import java.io.Serializable;

/**
 * One country of the new country list.
 */
public class ATNewCountry implements Serializable {

    private String countryCode;
    private String chineseName;
    private String englishName;
    private String phoneCode;

    public String getCountryCode() {
        return countryCode;
    }

    public void setCountryCode(String countryCode) {
        this.countryCode = countryCode;
    }

    public String getChineseName() {
        return chineseName;
    }

    public void setChineseName(String chineseName) {
        this.chineseName = chineseName;
    }

    public String getEnglishName() {
        return englishName;
    }

    public void setEnglishName(String englishName) {
        this.englishName = englishName;
    }

    public String getPhoneCode() {
        return phoneCode;
    }

    public void setPhoneCode(String phoneCode) {
        this.phoneCode = phoneCode;
    }

    @Override
    public String toString() {
        // Puts the plus sign in front of phoneCode itself: names "A" and "B" with phoneCode "44"
        // give "A B +44". A code that already starts with a plus would print twice, as "++44", and
        // a null code prints "+null".
        return chineseName + " " + englishName + " +" + phoneCode;
    }
}
