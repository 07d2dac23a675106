/*
 * Serializable holder that pairs one hotel description with one flight detail and two integer
 * airway identifiers. Every member is a plain getter or setter with no checks, so an unset ID
 * reads as 0 and an unset info object reads as null.
 */
package com.velvadex.velvadex.model.flighthotel;

import com.velvadex.velvadex.model.flight_hotel.ATFHFlightDetail;
import com.velvadex.velvadex.model.flight_hotel.ATFlightHotelInfo;

import java.io.Serializable;

public class ATFlightHotelDetailResponse implements Serializable {
    private int airwaySetID;
    private int airwayCacheID;
    /**
     * Java serialization of this object also writes hotelInfo and flightInfo, so their types must
     * be Serializable whenever these fields are non-null.
     */
    private ATFlightHotelInfo hotelInfo;
    private ATFHFlightDetail flightInfo;

    public int getAirwaySetID() {
        return airwaySetID;
    }

    public void setAirwaySetID(int airwaySetID) {
        this.airwaySetID = airwaySetID;
    }

    public int getAirwayCacheID() {
        return airwayCacheID;
    }

    public void setAirwayCacheID(int airwayCacheID) {
        this.airwayCacheID = airwayCacheID;
    }

    public ATFlightHotelInfo getHotelInfo() {
        return hotelInfo;
    }

    public void setHotelInfo(ATFlightHotelInfo hotelInfo) {
        this.hotelInfo = hotelInfo;
    }

    public ATFHFlightDetail getFlightInfo() {
        return flightInfo;
    }

    public void setFlightInfo(ATFHFlightDetail flightInfo) {
        this.flightInfo = flightInfo;
    }
}
