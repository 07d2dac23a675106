/*
 * Holds a tour's ID, name, travel date and session as unchecked strings, each null until set.
 */
package com.velvadex.velvadex.model.flight_hotel;

public class ATTourDetails {
    private String TourID;
    private String TourName;
    private String TravelDate;
    private String TourSession;

    public String getTourID() {
        return TourID;
    }

    /**
     * The fields start with a capital letter, so each setter assigns without this because its
     * parameter differs by case. Accessor introspection still yields properties such as tourName.
     */
    public void setTourID(String tourID) {
        TourID = tourID;
    }

    public String getTourName() {
        return TourName;
    }

    public void setTourName(String tourName) {
        TourName = tourName;
    }

    public String getTravelDate() {
        return TravelDate;
    }

    public void setTravelDate(String travelDate) {
        TravelDate = travelDate;
    }

    public String getTourSession() {
        return TourSession;
    }

    public void setTourSession(String tourSession) {
        TourSession = tourSession;
    }
}
