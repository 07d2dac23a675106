/*
 * Holds the route and dates that the package search requests share, and always stores the dates as
 * text. Each date has two setters: the String one stores its argument untouched, and the Date one
 * converts through DateUtils.formatDate first. Whichever setter is called last decides the stored
 * value.
 */
package com.velvadex.velvadex.api.request.flight_hotel;

import com.velvadex.velvadex.util.DateUtils;

import java.io.Serializable;
import java.util.Date;

/**
 * What every flight+hotel (and flight+hotel+tour) package request sends: the route's city codes
 * and the travel dates, as yyyy-MM-dd text.
 */
public class ATFlightHotelBaseRequest implements Serializable {

    private String cityCodeFrom;
    private String cityCodeTo;
    /**
     * Nothing here checks the text that a String setter receives, so a caller using one must
     * already supply the yyyy-MM-dd form.
     */
    private String departDate;
    private String returnDate;

    public String getCityCodeFrom() {
        return cityCodeFrom;
    }

    public void setCityCodeFrom(String cityCodeFrom) {
        this.cityCodeFrom = cityCodeFrom;
    }

    public String getCityCodeTo() {
        return cityCodeTo;
    }

    public void setCityCodeTo(String cityCodeTo) {
        this.cityCodeTo = cityCodeTo;
    }

    public String getDepartDate() {
        return departDate;
    }

    public void setDepartDate(String departDate) {
        this.departDate = departDate;
    }

    /** Kept as its yyyy-MM-dd text. */
    public void setDepartDate(Date departDate) {
        this.departDate = DateUtils.formatDate(departDate);
    }

    public String getReturnDate() {
        return returnDate;
    }

    public void setReturnDate(String returnDate) {
        this.returnDate = returnDate;
    }

    /** Kept as its yyyy-MM-dd text. */
    public void setReturnDate(Date returnDate) {
        this.returnDate = DateUtils.formatDate(returnDate);
    }
}
