/*
 * Carries a request to change the hotel in a package search: the current hotel and room selection,
 * the flight set and cache indexes, locations, sort order, paging, room details, package, filters
 * and tours. It extends the shared flight-hotel base request, whereas ATFChangeRequest does not
 * and keeps its own route and date fields. Every accessor stores or returns values unchanged, so
 * lists are shared with the caller by reference.
 */
package com.velvadex.velvadex.api.request.fht;

import com.velvadex.velvadex.api.request.flight_hotel.ATFlightHotelBaseRequest;
import com.velvadex.velvadex.api.request.hotel_tour.ATRoomDetail;

import java.util.List;

public class ATHotelChangeRequest extends ATFlightHotelBaseRequest {

    private int selectedHotelID;
    private int selectedRoomID;
    private int flightSetID;
    private int flightCacheID;
    /**
     * The location Strings are not checked here; an empty or null list is passed on as it is.
     */
    private List<String> location;
    /**
     * Kept in the caller's order; nothing here sorts it or removes duplicates.
     */
    private List<Integer> sortFields;
    /**
     * pageNo and pageSize read 0 when never set, and this class applies no bounds to either of
     * them.
     */
    private int pageNo;
    private int pageSize;
    private List<ATRoomDetail> roomDetails;
    private int packageID;
    private List<FilterFieldsRequest> filterFields;
    private List<ATTourFH> tours;

    public int getSelectedHotelID() {
        return selectedHotelID;
    }

    public void setSelectedHotelID(int selectedHotelID) {
        this.selectedHotelID = selectedHotelID;
    }

    public int getSelectedRoomID() {
        return selectedRoomID;
    }

    public void setSelectedRoomID(int selectedRoomID) {
        this.selectedRoomID = selectedRoomID;
    }

    public int getFlightCacheID() {
        return flightCacheID;
    }

    public void setFlightCacheID(int flightCacheID) {
        this.flightCacheID = flightCacheID;
    }

    public int getFlightSetID() {
        return flightSetID;
    }

    public void setFlightSetID(int flightSetID) {
        this.flightSetID = flightSetID;
    }

    public List<String> getLocation() {
        return location;
    }

    public void setLocation(List<String> location) {
        this.location = location;
    }

    public List<Integer> getSortFields() {
        return sortFields;
    }

    public void setSortFields(List<Integer> sortFields) {
        this.sortFields = sortFields;
    }

    public List<ATRoomDetail> getRoomDetails() {
        return roomDetails;
    }

    public void setRoomDetails(List<ATRoomDetail> roomDetails) {
        this.roomDetails = roomDetails;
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

    public List<FilterFieldsRequest> getFilterFields() {
        return filterFields;
    }

    public void setFilterFields(List<FilterFieldsRequest> filterFields) {
        this.filterFields = filterFields;
    }

    public int getPackageID() {
        return packageID;
    }

    public void setPackageID(int packageID) {
        this.packageID = packageID;
    }

    public List<ATTourFH> getTours() {
        return tours;
    }

    public void setTours(List<ATTourFH> tours) {
        this.tours = tours;
    }
}
