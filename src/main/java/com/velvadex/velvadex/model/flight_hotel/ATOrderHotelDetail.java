/*
 * Holder for the hotel of an order: the name, check-in and check-out text, and one room detail
 * object rather than a list.
 */
package com.velvadex.velvadex.model.flight_hotel;

/**
 * The hotel of a flight+hotel order. Dates are date-time text.
 */
public class ATOrderHotelDetail {
    private String hotelName;
    /**
     * Both dates stay as strings; parse them before comparing or counting nights.
     */
    private String checkinDate;
    private String checkoutDate;
    /**
     * Despite the plural name this holds a single ATOrderHotelRoomDetail, null until set.
     */
    private ATOrderHotelRoomDetail roomDetails;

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

    public ATOrderHotelRoomDetail getRoomDetails() {
        return roomDetails;
    }

    public void setRoomDetails(ATOrderHotelRoomDetail roomDetails) {
        this.roomDetails = roomDetails;
    }
}
