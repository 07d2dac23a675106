/*
 * Wraps one page of hotels together with the location strings offered as filter choices.
 */
package com.velvadex.velvadex.model;

import java.util.List;

/**
 * One page of the hotel list with the locations it offers as filters.
 */
public class ATBaseHotel {
    private List<ATHotelList> hotelList;
    /**
     * These are plain strings, not ATHTLocationModel objects, so no selection state is kept here.
     */
    private List<String> locationList;

    public List<ATHotelList> getHotelList() {
        return hotelList;
    }

    public void setHotelList(List<ATHotelList> hotelList) {
        this.hotelList = hotelList;
    }

    public List<String> getLocationList() {
        return locationList;
    }

    public void setLocationList(List<String> locationList) {
        this.locationList = locationList;
    }
}
