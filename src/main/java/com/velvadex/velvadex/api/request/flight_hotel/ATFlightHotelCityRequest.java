/*
 * Pairs an int city type with a lastTime string. Nothing here parses lastTime, and an unset
 * cityType reads as 0.
 */
package com.velvadex.velvadex.api.request.flight_hotel;

public class ATFlightHotelCityRequest {
    private int cityType;
    private String lastTime;

    public int getCityType() {
        return cityType;
    }

    public void setCityType(int cityType) {
        this.cityType = cityType;
    }

    public String getLastTime() {
        return lastTime;
    }

    public void setLastTime(String lastTime) {
        this.lastTime = lastTime;
    }
}
