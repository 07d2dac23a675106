package com.velvadex.velvadex.callback.flighthotel;

import com.velvadex.velvadex.api.ATAPIResponse;
import com.velvadex.velvadex.callback.ApiCallback;
import com.velvadex.velvadex.model.fht.ATFHTOrderResponse;
import com.velvadex.velvadex.model.flight_hotel.ATFlightHotelOrderResponse;

/**
 * callback for the flight hotel order
 */
public interface FlightHotelOrderCallback extends ApiCallback<ATFlightHotelOrderResponse> {

    /**
     * callback method for the order response
     *
     * @param response the api response
     */
    void onOrderResponse(ATAPIResponse<ATFHTOrderResponse> response);

}
