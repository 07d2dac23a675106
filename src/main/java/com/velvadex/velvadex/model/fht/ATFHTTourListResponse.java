/*
 * Holds a tour package listing for one departure and destination pair: city codes and names,
 * recommended cities, the package entries, tour sort options and filters. It is a Serializable
 * data holder without logic; lists stay null until set, and getters hand back the stored
 * references.
 */
package com.velvadex.velvadex.model.fht;

import java.io.Serializable;
import java.util.List;

public class ATFHTTourListResponse implements Serializable {

    /**
     * The code and name of each city are separate fields that nothing keeps in step.
     */
    private String departCityCode;
    private String departCity;
    private String destCityCode;
    private String destCity;
    private List<RecommendCity> recommendCities;
    /**
     * Each entry is an ATTourPackage, which carries fewer fields than ATFHTTourDetail.
     */
    private List<ATTourPackage> lists;
    private List<TourSortType> sortTypes;
    /**
     * Uses the same FlightFilter type as ATFHTHotelList, while sorting here uses TourSortType
     * instead of FlightSortType.
     */
    private List<FlightFilter> filters;

    public List<FlightFilter> getFilters() {
        return filters;
    }

    public void setFilters(List<FlightFilter> filters) {
        this.filters = filters;
    }

    public String getDepartCityCode() {
        return departCityCode;
    }

    public void setDepartCityCode(String departCityCode) {
        this.departCityCode = departCityCode;
    }

    public String getDepartCity() {
        return departCity;
    }

    public void setDepartCity(String departCity) {
        this.departCity = departCity;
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

    public List<RecommendCity> getRecommendCities() {
        return recommendCities;
    }

    public void setRecommendCities(List<RecommendCity> recommendCities) {
        this.recommendCities = recommendCities;
    }

    public List<ATTourPackage> getLists() {
        return lists;
    }

    public void setLists(List<ATTourPackage> lists) {
        this.lists = lists;
    }

    public List<TourSortType> getSortTypes() {
        return sortTypes;
    }

    public void setSortTypes(List<TourSortType> sortTypes) {
        this.sortTypes = sortTypes;
    }
}
