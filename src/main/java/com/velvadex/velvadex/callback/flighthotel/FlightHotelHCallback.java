/*
 * Hotel list callback for the flight-hotel flow that adds a second response entry point of the
 * same type and a first-page query.
 */
package com.velvadex.velvadex.callback.flighthotel;

import com.velvadex.velvadex.api.ATAPIResponse;
import com.velvadex.velvadex.callback.ApiCallback;
import com.velvadex.velvadex.model.fht.ATFHTHotelList;

/**
 * callback for the flight hotel hotel list
 */
public interface FlightHotelHCallback extends ApiCallback<ATFHTHotelList> {

    void onHotelListResponse(ATAPIResponse<ATFHTHotelList> response);

    boolean isFirstPage();
}
