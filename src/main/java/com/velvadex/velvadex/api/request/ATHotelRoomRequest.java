/*
 * Carries a hotel id, a room type code and a culture name as a mutable bean with plain getters and
 * setters and no validation; all three start null until set.
 */
package com.velvadex.velvadex.api.request;

public class ATHotelRoomRequest {

    private String hotelID;
    private String roomTypeCode;
    private String cultureName;

    public String getHotelID() {
        return hotelID;
    }

    public void setHotelID(String hotelID) {
        this.hotelID = hotelID;
    }

    public String getRoomTypeCode() {
        return roomTypeCode;
    }

    public void setRoomTypeCode(String roomTypeCode) {
        this.roomTypeCode = roomTypeCode;
    }

    public String getCultureName() {
        return cultureName;
    }

    public void setCultureName(String cultureName) {
        this.cultureName = cultureName;
    }
}
