/*
 * Holds a tour id, a travel date string and a tour session number as a mutable bean with no
 * checks.
 */
package com.velvadex.velvadex.api.request;

public class ATToursRequest {
    private int tourID;
    /**
     * Kept as a raw string; no date format is parsed or enforced here.
     */
    private String travelDate;
    private int tourSession;

    public int getTourID() {
        return tourID;
    }

    public void setTourID(int tourID) {
        this.tourID = tourID;
    }

    public String getTravelDate() {
        return travelDate;
    }

    public void setTravelDate(String travelDate) {
        this.travelDate = travelDate;
    }

    public int getTourSession() {
        return tourSession;
    }

    public void setTourSession(int tourSession) {
        this.tourSession = tourSession;
    }

}
