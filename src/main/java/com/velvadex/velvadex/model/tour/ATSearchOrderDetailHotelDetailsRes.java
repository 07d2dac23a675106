/*
 * Serializable hotel section of a tour order detail, holding text dates and a list of
 * ATTourDetailRoom, unlike the flight+hotel order hotel, which holds a single room detail.
 */
package com.velvadex.velvadex.model.tour;

import java.io.Serializable;
import java.util.List;

/**
 * The hotel part of a tour order detail: hotel name, stay dates and rooms.
 */
public class ATSearchOrderDetailHotelDetailsRes implements Serializable {
    private String hotelName;
    /**
     * Check-in and check-out stay as strings; counting nights needs both parsed.
     */
    private String checkinDate;
    private String checkoutDate;
    /**
     * Stored by reference and null until set.
     */
    private List<ATTourDetailRoom> rooms;

    public String getHotelName() {
        return hotelName;
    }

    public void setHotelName(String hotelName) {
        this.hotelName = hotelName;
    }

    public String getCheckinDate() {
        return checkinDate;
    }

    public void setCheckinDate(String checkinDate) {
        this.checkinDate = checkinDate;
    }

    public String getCheckoutDate() {
        return checkoutDate;
    }

    public void setCheckoutDate(String checkoutDate) {
        this.checkoutDate = checkoutDate;
    }

    public List<ATTourDetailRoom> getRooms() {
        return rooms;
    }

    public void setRooms(List<ATTourDetailRoom> rooms) {
        this.rooms = rooms;
    }
}
