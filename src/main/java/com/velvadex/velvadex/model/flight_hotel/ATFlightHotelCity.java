/*
 * Adds three strings for a spelled-out name, an acronym and a normal name to what the class
 * inherits from ATBaseCity, each with a plain getter and setter.
 */
package com.velvadex.velvadex.model.flight_hotel;

import com.velvadex.velvadex.model.ATBaseCity;

import java.io.Serializable;

/**
 * Class description: 城市
 */
public class ATFlightHotelCity extends ATBaseCity implements Serializable {

    /**
     * Stored as given; nothing here derives the acronym from the full spelling or keeps the three
     * names consistent.
     */
    private String fullSpellingName;
    private String acronym;
    private String cityNormalName;

    public String getFullSpellingName() {
        return fullSpellingName;
    }

    public void setFullSpellingName(String fullSpellingName) {
        this.fullSpellingName = fullSpellingName;
    }

    public String getAcronym() {
        return acronym;
    }

    public void setAcronym(String acronym) {
        this.acronym = acronym;
    }

    public String getCityNormalName() {
        return cityNormalName;
    }

    public void setCityNormalName(String cityNormalName) {
        this.cityNormalName = cityNormalName;
    }
}
