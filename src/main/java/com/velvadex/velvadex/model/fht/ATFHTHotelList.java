/*
 * Carries one page of a hotel listing: the hotels on the page, a separately held selected hotel,
 * sort options, filters, location names and star ratings. Paging is given by pageNo and pageCount,
 * and the overall size by totelHotelCount. All three are plain ints set independently, so none of
 * them comes from the size of the hotels list. Setters store references as given and getters
 * return them unchanged.
 */
package com.velvadex.velvadex.model.fht;

import com.velvadex.velvadex.model.flight_hotel.ATFlightHotelInfo;
import com.velvadex.velvadex.model.flight_hotel.ATStarRating;

import java.util.List;

public class ATFHTHotelList {
    /**
     * Held apart from the hotels list; the class does not require it to appear in that list.
     */
    private ATFlightHotelInfo selectedHotel;
    private List<FlightSortType> sortTypes;
    private List<FlightFilter> filters;
    private int totelHotelCount;// 机票酒店列表中酒店总数
    /**
     * Nothing here keeps pageNo within pageCount; both stay 0 until set.
     */
    private int pageNo;
    private int pageCount;
    private List<ATFlightHotelInfo> hotels;
    private List<String> locationList;
    private List<ATStarRating> starRatingList;

    public ATFlightHotelInfo getSelectedHotel() {
        return selectedHotel;
    }

    public void setSelectedHotel(ATFlightHotelInfo selectedHotel) {
        this.selectedHotel = selectedHotel;
    }

    public List<FlightSortType> getSortTypes() {
        return sortTypes;
    }

    public void setSortTypes(List<FlightSortType> sortTypes) {
        this.sortTypes = sortTypes;
    }

    public List<FlightFilter> getFilters() {
        return filters;
    }

    public void setFilters(List<FlightFilter> filters) {
        this.filters = filters;
    }

    public int getTotelHotelCount() {
        return totelHotelCount;
    }

    public void setTotelHotelCount(int totelHotelCount) {
        this.totelHotelCount = totelHotelCount;
    }

    public int getPageNo() {
        return pageNo;
    }

    public void setPageNo(int pageNo) {
        this.pageNo = pageNo;
    }

    public int getPageCount() {
        return pageCount;
    }

    public void setPageCount(int pageCount) {
        this.pageCount = pageCount;
    }

    public List<ATFlightHotelInfo> getHotels() {
        return hotels;
    }

    public void setHotels(List<ATFlightHotelInfo> hotels) {
        this.hotels = hotels;
    }

    public List<String> getLocationList() {
        return locationList;
    }

    public void setLocationList(List<String> locationList) {
        this.locationList = locationList;
    }

    public List<ATStarRating> getStarRatingList() {
        return starRatingList;
    }

    public void setStarRatingList(List<ATStarRating> starRatingList) {
        this.starRatingList = starRatingList;
    }
}
