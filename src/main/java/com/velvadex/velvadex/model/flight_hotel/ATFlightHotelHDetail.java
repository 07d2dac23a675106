/*
 * Wraps a single hotel info object behind a getter and setter; the reference stays null until set.
 */
package com.velvadex.velvadex.model.flight_hotel;

public class ATFlightHotelHDetail {

    private ATFlightHotelInfo hotelInfo;


    public ATFlightHotelInfo getHotelInfo() {
        return hotelInfo;
    }

    public void setHotelInfo(ATFlightHotelInfo hotelInfo) {
        this.hotelInfo = hotelInfo;
    }
}
