/*
 * Result of a tour search: a list of ATTourList products and a list of ATTourTheme themes for one
 * destination. The destination is given by the country code, country, city code and city strings
 * declared at the end. Accessors pass values straight through. The lists are returned as stored,
 * not copied, and are null until set.
 */
package com.velvadex.velvadex.model.tour;

import java.util.List;

public class ATTourData {
    private List<ATTourList> lists;//return 产品列表
    private List<ATTourTheme> themes;

    public List<ATTourList> getLists() {
        return lists;
    }

    public void setLists(List<ATTourList> lists) {
        this.lists = lists;
    }

    public List<ATTourTheme> getThemes() {
        return themes;
    }

    public void setThemes(List<ATTourTheme> themes) {
        this.themes = themes;
    }

    public String getCountryCode() {
        return countryCode;
    }

    public void setCountryCode(String countryCode) {
        this.countryCode = countryCode;
    }

    public String getCountry() {
        return country;
    }

    public void setCountry(String country) {
        this.country = country;
    }

    public String getDestCityCode() {
        return destCityCode;
    }

    public void setDestCityCode(String destCityCode) {
        this.destCityCode = destCityCode;
    }

    public String getDestCity() {
        return destCity;
    }

    public void setDestCity(String destCity) {
        this.destCity = destCity;
    }

    /**
     * These four strings name the destination that the lists above are returned for. Each is null
     * until its setter is called.
     */
    private String countryCode;//return 目的城市国家代码:目的城市国家代码
    private String country;//return 目的城市国家名:目的城市国家名
    private String destCityCode;//return 目的城市代码:目的城市代码
    private String destCity;//return 目的城市名:目的城市名
}
