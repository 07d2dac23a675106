/*
 * Returns the city lists for a flight-and-hotel search: the full list, domestic and international
 * hot lists, and tour departure and destination lists, plus a city type code and an update time
 * string. The lists are independent references, so nothing here stops one city from appearing in
 * several of them, and any list may be null.
 */
package com.velvadex.velvadex.model.flight_hotel;

import java.io.Serializable;
import java.util.List;

/**
 * Class description: 所有的城市
 */
public class ATFlightHotelCityResponse implements Serializable {

    private List<ATFlightHotelCity> citys;//所有的城市
    private List<ATFlightHotelCity> hotCitysCN;//国内热门的城市
    private List<ATFlightHotelCity> hotCitysInternational;//国际热门的城市
    private List<ATFlightHotelCity> departCities;//旅游出发城市
    private List<ATFlightHotelCity> destCities;//旅游目的城市
    /**
     * Integer code with no range enforced here; 0 until set.
     */
    private int cityType;
    /**
     * Kept as a String with no parsing, so comparing two update times requires the caller to know
     * the format.
     */
    private String updateTime;

    public List<ATFlightHotelCity> getCitys() {
        return citys;
    }

    public void setCitys(List<ATFlightHotelCity> citys) {
        this.citys = citys;
    }

    public List<ATFlightHotelCity> getHotCitysCN() {
        return hotCitysCN;
    }

    public void setHotCitysCN(List<ATFlightHotelCity> hotCitysCN) {
        this.hotCitysCN = hotCitysCN;
    }

    public List<ATFlightHotelCity> getHotCitysInternational() {
        return hotCitysInternational;
    }

    public void setHotCitysInternational(List<ATFlightHotelCity> hotCitysInternational) {
        this.hotCitysInternational = hotCitysInternational;
    }

    public int getCityType() {
        return cityType;
    }

    public void setCityType(int cityType) {
        this.cityType = cityType;
    }

    public String getUpdateTime() {
        return updateTime;
    }

    public void setUpdateTime(String updateTime) {
        this.updateTime = updateTime;
    }

    public List<ATFlightHotelCity> getDepartCities() {
        return departCities;
    }

    public void setDepartCities(List<ATFlightHotelCity> departCities) {
        this.departCities = departCities;
    }

    public List<ATFlightHotelCity> getDestCities() {
        return destCities;
    }

    public void setDestCities(List<ATFlightHotelCity> destCities) {
        this.destCities = destCities;
    }
}
