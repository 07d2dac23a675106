/*
 * Describes one city from a city list: Chinese and English names, spelling forms, the city code,
 * country data and a domestic flag. getIndexLetter derives an uppercase grouping letter from the
 * full spelling name. compareTo orders cities by city code, so sorting a list of ATCity arranges
 * it by code, not by name.
 */
package com.velvadex.velvadex.model;

import com.velvadex.velvadex.util.StringUtils;

import java.io.Serializable;

public class ATCity implements Serializable, Comparable<ATCity> {

    /**
     * "simpleSpellingName": "beijing",
     * "cityChineseName": "北京",
     * "fullSpellingName": "beijing",
     * "countryChineseName": "中国",
     * "cityEnglishName": "Beijing",
     * "cityCode": "PEK",
     * "countryEnglishName": "China",
     * "countryCode": "CN",
     * "cityNormalChineseName": "北京"
     */
    private String simpleSpellingName;
    private String cityChineseName;
    private String fullSpellingName;
    private String countryChineseName;
    private String cityEnglishName;
    private String cityCode;
    private String countryEnglishName;
    private String countryCode;
    private String cityNormalChineseName;

    /**
     * Not among the sample keys above, and it is written only through setIsDomesticCity. That
     * setter's name does not match the is-prefixed getter isDomesticCity.
     */
    private boolean isDomesticCity;

    public boolean isDomesticCity() {
        return isDomesticCity;
    }

    public void setIsDomesticCity(boolean isDomesticCity) {
        this.isDomesticCity = isDomesticCity;
    }

    public String getSimpleSpellingName() {
        return simpleSpellingName;
    }

    public void setSimpleSpellingName(String simpleSpellingName) {
        this.simpleSpellingName = simpleSpellingName;
    }

    public String getCityChineseName() {
        return cityChineseName;
    }

    public void setCityChineseName(String cityChineseName) {
        this.cityChineseName = cityChineseName;
    }

    public String getFullSpellingName() {
        return fullSpellingName;
    }

    public void setFullSpellingName(String fullSpellingName) {
        this.fullSpellingName = fullSpellingName;
    }

    public String getCountryChineseName() {
        return countryChineseName;
    }

    public void setCountryChineseName(String countryChineseName) {
        this.countryChineseName = countryChineseName;
    }

    public String getCityEnglishName() {
        return cityEnglishName;
    }

    public void setCityEnglishName(String cityEnglishName) {
        this.cityEnglishName = cityEnglishName;
    }

    public String getCityCode() {
        return cityCode;
    }

    public void setCityCode(String cityCode) {
        this.cityCode = cityCode;
    }

    public String getCountryEnglishName() {
        return countryEnglishName;
    }

    public void setCountryEnglishName(String countryEnglishName) {
        this.countryEnglishName = countryEnglishName;
    }

    public String getCountryCode() {
        return countryCode;
    }

    public void setCountryCode(String countryCode) {
        this.countryCode = countryCode;
    }

    public String getCityNormalChineseName() {
        return cityNormalChineseName;
    }

    public void setCityNormalChineseName(String cityNormalChineseName) {
        this.cityNormalChineseName = cityNormalChineseName;
    }

    /**
     * Takes the first character of fullSpellingName and uppercases it, so "beijing" gives "B".
     * When StringUtils.isEmpty reports the name empty, it returns "" and never reaches substring,
     * which would throw on an empty string.
     */
    public String getIndexLetter() {
        return StringUtils.isEmpty(fullSpellingName) ? "":fullSpellingName.substring(0, 1).toUpperCase();
    }


    /**
     * Compares by cityCode alone, using String ordering, so "CAN" sorts before "PEK". Two cities
     * with the same code compare as equal. A null cityCode on either object throws
     * NullPointerException.
     */
    @Override
    public int compareTo(ATCity city) {
        return cityCode.compareTo(city.cityCode);
    }
}
