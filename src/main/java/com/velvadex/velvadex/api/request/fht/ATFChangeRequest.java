/*
 * Carries the inputs for changing a selection within a package search: the chosen hotel, the
 * flight set and cache indexes, search filters, sort order, route cities, travel dates, rooms and
 * tours. It does not extend the shared flight-hotel base request that ATHotelChangeRequest
 * extends, so it keeps its own route-city and date fields. It also holds the selected hotel ID as
 * a String, while several sibling requests use an int. Each setter stores its argument as given
 * and each getter returns that same reference, so a list changed by the caller after it is set
 * also changes what this request carries.
 */
package com.velvadex.velvadex.api.request.fht;

import com.velvadex.velvadex.api.request.hotel_tour.ATRoomDetail;

import java.io.Serializable;
import java.util.List;

/**
 * Serializing an instance also serializes the objects inside its lists, so the element types of
 * filterFields, roomDetails and tours must themselves be serializable for that to succeed;
 * ATTourFH is.
 */
public class ATFChangeRequest implements Serializable {

    private String selectedHotelID;                                      //代表被选中的酒店id
    private List<FilterFieldsRequest> filterFields;                     //  搜索过滤要素
    private int flightSetID;                                             //  第__个flight set
    private int flightCacheID;                                           //  第___个flightcache
    /**
     * The list is kept in the order the caller supplies and may hold duplicates; nothing in this
     * class sorts, checks or deduplicates the category values.
     */
    private List<Integer> sortFields;                                    //  排序的要素类别的排列
    private String cityCodeFrom;                                       //    航班出发城市代码
    private String cityCodeTo;                                         //    航班到达城市代码
    /**
     * Both dates are plain Strings; no format is parsed or checked here, and a null or empty value
     * is carried through unchanged.
     */
    private String departDate;                                          //航班出发日期
    private String returnDate;                                          //返程航班日期
    private List<ATRoomDetail> roomDetails;
    /**
     * packageID is a primitive int, so it reads 0 until set; flightSetID and flightCacheID behave
     * the same way.
     */
    private int packageID;
    private List<ATTourFH> tours;

    public String getSelectedHotelID() {
        return selectedHotelID;
    }

    public void setSelectedHotelID(String selectedHotelID) {
        this.selectedHotelID = selectedHotelID;
    }

    public List<FilterFieldsRequest> getFilterFields() {
        return filterFields;
    }

    public void setFilterFields(List<FilterFieldsRequest> filterFields) {
        this.filterFields = filterFields;
    }

    public int getFlightSetID() {
        return flightSetID;
    }

    public void setFlightSetID(int flightSetID) {
        this.flightSetID = flightSetID;
    }

    public int getFlightCacheID() {
        return flightCacheID;
    }

    public void setFlightCacheID(int flightCacheID) {
        this.flightCacheID = flightCacheID;
    }

    public List<Integer> getSortFields() {
        return sortFields;
    }

    public void setSortFields(List<Integer> sortFields) {
        this.sortFields = sortFields;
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

    public List<ATTourFH> getTours() {
        return tours;
    }

    public void setTours(List<ATTourFH> tours) {
        this.tours = tours;
    }

    public int getPackageID() {
        return packageID;
    }

    public void setPackageID(int packageID) {
        this.packageID = packageID;
    }
}
