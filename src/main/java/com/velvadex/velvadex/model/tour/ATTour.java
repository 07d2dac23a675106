/*
 * One tour within an order: its ID, name, travelDate string and tourSession string, plus a
 * travelDateSpecified flag kept separately from the date. All fields have pass-through accessors.
 * The class is Serializable and is the element type of ATSearchOrderDetailRes.tours.
 */
package com.velvadex.velvadex.model.tour;

import java.io.Serializable;

public class ATTour implements Serializable {
    private String tourID;//游览地点ID
    private String tourName;//游览地点名称
    private String travelDate;//出行日期
    private String tourSession;//Tour Session

    public String getTourSession() {
        return tourSession;
    }

    public void setTourSession(String tourSession) {
        this.tourSession = tourSession;
    }

    /**
     * Declared after the first accessors but part of the same state. It starts false and changes
     * only through setTravelDateSpecified, whether or not travelDate is set.
     */
    private boolean travelDateSpecified;//出行日期
    public String getTourID() {
        return tourID;
    }

    public void setTourID(String tourID) {
        this.tourID = tourID;
    }

    public boolean isTravelDateSpecified() {
        return travelDateSpecified;
    }

    public void setTravelDateSpecified(boolean travelDateSpecified) {
        this.travelDateSpecified = travelDateSpecified;
    }

    public String getTourName() {
        return tourName;
    }

    public void setTourName(String tourName) {
        this.tourName = tourName;
    }

    public String getTravelDate() {
        return travelDate;
    }

    public void setTravelDate(String travelDate) {
        this.travelDate = travelDate;
    }
}
