package com.velvadex.velvadex.callback.flighthoteldetail;

import com.velvadex.velvadex.callback.ApiCallback;
import com.velvadex.velvadex.model.flighthotel.ATFlightHotelDetailResponse;

/**
 * callback for the flight hotel detail response
 */
public interface FlightHotelDetailCallback extends ApiCallback<ATFlightHotelDetailResponse> {

}
