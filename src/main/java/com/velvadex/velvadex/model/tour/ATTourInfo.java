/*
 * Summarizes one tour within a package: its numeric ID, name, picture URL, travel date, a flag for
 * whether that date was specified, and an int tour type.
 */
package com.velvadex.velvadex.model.tour;

import java.io.Serializable;

public class ATTourInfo implements Serializable {
    private int tourID;
    private String tourName;
    private String tourPictureURL;
    /**
     * travelDate is an unparsed String, and travelDateSpecified is a separate flag. The class does
     * not link them, so the flag can be true while travelDate is null, or false while a date is
     * present.
     */
    private String travelDate;
    private boolean travelDateSpecified;
    /**
     * tourType is a bare int with no range check. It reads 0 until set.
     */
    private int tourType;

    public boolean isTravelDateSpecified() {
        return travelDateSpecified;
    }

    public void setTravelDateSpecified(boolean travelDateSpecified) {
        this.travelDateSpecified = travelDateSpecified;
    }

    public int getTourID() {
        return tourID;
    }

    public void setTourID(int tourID) {
        this.tourID = tourID;
    }

    public String getTourName() {
        return tourName;
    }

    public void setTourName(String tourName) {
        this.tourName = tourName;
    }

    public String getTourPictureURL() {
        return tourPictureURL;
    }

    public void setTourPictureURL(String tourPictureURL) {
        this.tourPictureURL = tourPictureURL;
    }

    public String getTravelDate() {
        return travelDate;
    }

    public void setTravelDate(String travelDate) {
        this.travelDate = travelDate;
    }

    public int getTourType() {
        return tourType;
    }

    public void setTourType(int tourType) {
        this.tourType = tourType;
    }
}
