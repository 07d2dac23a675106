/*
 * Supplies search and stay values from a view, such as room, guest and night counts, dates and
 * names, for building an ATFlightHotelTransmission.
 */
package com.velvadex.velvadex.callback.flighthotel;

import com.velvadex.velvadex.model.ATHTRoomData;
import com.velvadex.velvadex.model.datatransmission.ATFlightHotelTransmission;

/**
 * Build Transmission Model Needed View Data
 */
public interface FlightHotelTransmissionView {

    String getSavedSearchData();

    int getRoomCount();

    int getAdultCount();

    int getChildCount();

    String getCheckInDate();

    String getCheckOutDate();

    String getHotelName();

    String getRoomName();

    int getNightCount();

    /**
     * Receives both the transmission and its builder, letting the implementer add its own values.
     */
    void fillTransmission(ATFlightHotelTransmission<ATHTRoomData> transmission,
                          ATFlightHotelTransmission.Builder<ATHTRoomData> builder);
}
