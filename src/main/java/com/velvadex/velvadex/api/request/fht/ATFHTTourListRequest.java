/*
 * A bean for the package list query. It holds route, dates, rooms, filters, sort and paging, and
 * each field is null until set.
 */
package com.velvadex.velvadex.api.request.fht;

import com.velvadex.velvadex.api.request.hotel_tour.ATRoomDetail;

import java.util.List;

/**
 * The flight+hotel+tour package list query. Dates are date text; sortType is null for the
 * default order.
 */
public class ATFHTTourListRequest {
    /**
     * Cities are given by code, not by name as in ATHotelRequest.
     */
    private String departCityCode;
    private String destCityCode;
    /**
     * The dates are plain text, so nothing here checks that the return date follows the departure
     * date.
     */
    private String departDate;
    private String returnDate;
    /**
     * Describes the rooms with ATRoomDetail, the class from the hotel_tour requests.
     */
    private List<ATRoomDetail> roomDetails;
    /**
     * Holds one FilterFieldsRequest per filter category, each with its chosen values.
     */
    private List<FilterFieldsRequest> filterFields;
    /**
     * An Integer rather than an int so that it can hold null, which is how the default order is
     * asked for.
     */
    private Integer sortType;
    /**
     * Paging is text here, unlike the int paging of ATHotelRequest, so a number must become a
     * string before it is set, e.g. setPageIndex("1").
     */
    private String pageIndex;
    private String pageSize;

    public String getDepartCityCode() {
        return departCityCode;
    }

    public void setDepartCityCode(String departCityCode) {
        this.departCityCode = departCityCode;
    }

    public String getDestCityCode() {
        return destCityCode;
    }

    public void setDestCityCode(String destCityCode) {
        this.destCityCode = destCityCode;
    }

    public String getDepartDate() {
        return departDate;
    }

    public void setDepartDate(String departDate) {
        this.departDate = departDate;
    }

    public String getReturnDate() {
        return returnDate;
    }

    public void setReturnDate(String returnDate) {
        this.returnDate = returnDate;
    }

    public List<ATRoomDetail> getRoomDetails() {
        return roomDetails;
    }

    public void setRoomDetails(List<ATRoomDetail> roomDetails) {
        this.roomDetails = roomDetails;
    }

    public List<FilterFieldsRequest> getFilterFields() {
        return filterFields;
    }

    public void setFilterFields(List<FilterFieldsRequest> filterFields) {
        this.filterFields = filterFields;
    }

    public Integer getSortType() {
        return sortType;
    }

    public void setSortType(Integer sortType) {
        this.sortType = sortType;
    }

    public String getPageIndex() {
        return pageIndex;
    }

    public void setPageIndex(String pageIndex) {
        this.pageIndex = pageIndex;
    }

    public String getPageSize() {
        return pageSize;
    }

    public void setPageSize(String pageSize) {
        this.pageSize = pageSize;
    }
}
