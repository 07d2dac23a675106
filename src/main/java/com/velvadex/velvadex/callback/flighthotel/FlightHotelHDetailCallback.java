/*
 * Callback receiving the flight-hotel hotel detail through the generic ApiCallback response and
 * error methods.
 */
package com.velvadex.velvadex.callback.flighthotel;

import com.velvadex.velvadex.callback.ApiCallback;
import com.velvadex.velvadex.model.flight_hotel.ATFlightHotelHDetail;

public interface FlightHotelHDetailCallback extends ApiCallback<ATFlightHotelHDetail> {

}
