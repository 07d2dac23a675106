/*
 * Extends the flight-and-hotel detail response with a list of tours, so one object carries the
 * inherited detail data plus tour entries.
 */
package com.velvadex.velvadex.model.fht;

import com.velvadex.velvadex.model.flighthotel.ATFlightHotelDetailResponse;

import java.util.List;

public class ATFHTDetailResponse extends ATFlightHotelDetailResponse {

    private List<ATTourFromPackage> tours;

    public List<ATTourFromPackage> getTours() {
        return tours;
    }

    public void setTours(List<ATTourFromPackage> tours) {
        this.tours = tours;
    }
}
