/*
 * Receives the flight-hotel city response through onResponse and also offers one method per city
 * grouping, each taking a List of ATFlightHotelCity.
 */
package com.velvadex.velvadex.callback.flighthotel;

import com.velvadex.velvadex.callback.ApiCallback;
import com.velvadex.velvadex.model.flight_hotel.ATFlightHotelCity;
import com.velvadex.velvadex.model.flight_hotel.ATFlightHotelCityResponse;

import java.util.List;

/**
 * callback for the flight hotel city lists
 */
public interface FlightHotelCityCallback extends ApiCallback<ATFlightHotelCityResponse> {

    /**
     * All six list methods share one element type, so only the method called tells the implementer
     * which grouping a list belongs to.
     */
    void onHotCities(List<ATFlightHotelCity> hotCities);

    void onDomesticCities(List<ATFlightHotelCity> domesticCities);

    void onOverseasCities(List<ATFlightHotelCity> overseasCities);

    void onPopularCities(List<ATFlightHotelCity> popularCities);

    void onCountryCities(List<ATFlightHotelCity> countryCities);

    void onAllCities(List<ATFlightHotelCity> allCities);
}
