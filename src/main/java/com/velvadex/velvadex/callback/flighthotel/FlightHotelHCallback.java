package com.velvadex.velvadex.callback.flighthotel;

import com.velvadex.velvadex.api.ATAPIResponse;
import com.velvadex.velvadex.callback.ApiCallback;
import com.velvadex.velvadex.model.fht.ATFHTHotelList;
import com.velvadex.velvadex.model.flight_hotel.ATFlightHotelH;

/**
 * callback for the flight hotel hotel list
 */
public interface FlightHotelHCallback extends ApiCallback<ATFlightHotelH> {

    void onHotelListResponse(ATAPIResponse<ATFHTHotelList> response);

    boolean isFirstPage();
}
