/*
 * Holds one tour chosen inside a hotel-plus-tour request: its ID as a string, the travel date, a
 * session number and an int travelDateSpecified value.
 */
package com.velvadex.velvadex.api.request.hotel_tour;

/**
 * 功能：订购门票信息
 */
public class ATTour {


    private String tourID;//门票ID

    private String travelDate;//出行日期

    /**
     * Session and travelDateSpecified are primitive ints, so unset values read as 0; the travel
     * date itself is an unchecked string.
     */
    private int tourSession;//门票场次

    private int travelDateSpecified;

    public int getTourSession() {
        return tourSession;
    }

    public void setTourSession(int tourSession) {
        this.tourSession = tourSession;
    }

    public int getTravelDateSpecified() {
        return travelDateSpecified;
    }

    public void setTravelDateSpecified(int travelDateSpecified) {
        this.travelDateSpecified = travelDateSpecified;
    }

    public String getTourID() {
        return tourID;
    }

    public void setTourID(String tourID) {
        this.tourID = tourID;
    }

    public String getTravelDate() {
        return travelDate;
    }

    public void setTravelDate(String travelDate) {
        this.travelDate = travelDate;
    }
}
