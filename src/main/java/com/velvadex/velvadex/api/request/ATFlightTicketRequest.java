/*
 * Mutable, Serializable search request for flight tickets: route, dates, traveller counts,
 * filters, a priority rule and paging. Most fields are ints that start at 0, and cabin class
 * starts at "All". Nothing validates ranges or ties returnDate to routeType.
 */
package com.velvadex.velvadex.api.request;

import com.alibaba.fastjson.annotation.JSONField;

import java.io.Serializable;

public class ATFlightTicketRequest implements Serializable{

    private String airCorpCode;
    /**
     * "All" is kept unless setCabinClass replaces it. The field name is capitalized, but its
     * accessors are getCabinClass and setCabinClass.
     */
    private String CabinClass = "All";
    private String cityCodeFrom;
    private String cityCodeTo;
    private String departDate;
    private String routeType;
    private String returnDate;
    /**
     * Counts are ints starting at 0, and nothing stops a zero or negative adult count.
     */
    private int numofAdult;
    private int numofChild;
    /**
     * These flags are ints rather than booleans, and both are 0 until set.
     */
    private int isDirectFlight;
    private int isHideSharedFlight;

    /**
     * Start and end hours are plain ints, 0 by default, with no check that start comes before end
     * or that either lies within a day.
     */
    private int departStartHour;

    private int departEndHour;

    private int priorityRule;

    /**
     * The annotation fixes the JSON key as isDesc instead of leaving it to the name fastjson
     * derives from the isDesc() getter.
     */
    @JSONField(name = "isDesc")
    private boolean isDesc;

    /**
     * Paging values start at 0, with no lower bound or page size limit applied.
     */
    private int pageNo;
    private int pageSize;

    public int getIsDirectFlight() {
        return isDirectFlight;
    }

    public void setIsDirectFlight(int isDirectFlight) {
        this.isDirectFlight = isDirectFlight;
    }

    public int getIsHideSharedFlight() {
        return isHideSharedFlight;
    }

    public void setIsHideSharedFlight(int isHideSharedFlight) {
        this.isHideSharedFlight = isHideSharedFlight;
    }

    public int getNumofAdult() {
        return numofAdult;
    }

    public void setNumofAdult(int numofAdult) {
        this.numofAdult = numofAdult;
    }

    public int getNumofChild() {
        return numofChild;
    }

    public void setNumofChild(int numofChild) {
        this.numofChild = numofChild;
    }

    public int getDepartStartHour() {
        return departStartHour;
    }

    public void setDepartStartHour(int departStartHour) {
        this.departStartHour = departStartHour;
    }

    public int getDepartEndHour() {
        return departEndHour;
    }

    public void setDepartEndHour(int departEndHour) {
        this.departEndHour = departEndHour;
    }

    public int getPriorityRule() {
        return priorityRule;
    }

    public void setPriorityRule(int priorityRule) {
        this.priorityRule = priorityRule;
    }

    public boolean isDesc() {
        return isDesc;
    }

    public void setIsDesc(boolean isDesc) {
        this.isDesc = isDesc;
    }

    public int getPageNo() {
        return pageNo;
    }

    public void setPageNo(int pageNo) {
        this.pageNo = pageNo;
    }

    public int getPageSize() {
        return pageSize;
    }

    public void setPageSize(int pageSize) {
        this.pageSize = pageSize;
    }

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

    public String getRouteType() {
        return routeType;
    }

    public void setRouteType(String routeType) {
        this.routeType = routeType;
    }

    public String getReturnDate() {
        return returnDate;
    }

    public void setReturnDate(String returnDate) {
        this.returnDate = returnDate;
    }

    public String getAirCorpCode() {
        return airCorpCode;
    }

    public void setAirCorpCode(String airCorpCode) {
        this.airCorpCode = airCorpCode;
    }

    public String getCabinClass() {
        return CabinClass;
    }

    public void setCabinClass(String cabinClass) {
        CabinClass = cabinClass;
    }
}
