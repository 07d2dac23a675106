/*
 * Describes one tour attached to the change, detail and price requests in this package: tour ID,
 * travel date, option code and travelDateSpecified, all stored and returned unchanged.
 */
package com.velvadex.velvadex.api.request.fht;

import java.io.Serializable;

public class ATTourFH implements Serializable {

    private int tourID;
    private String travelDate;
    private String optionCode;
    /**
     * Held as an int rather than a boolean, and this class does not limit it to any range; it
     * reads 0 until set.
     */
    private int travelDateSpecified;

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

    public String getOptionCode() {
        return optionCode;
    }

    public void setOptionCode(String optionCode) {
        this.optionCode = optionCode;
    }

    public int getTravelDateSpecified() {
        return travelDateSpecified;
    }

    public void setTravelDateSpecified(int travelDateSpecified) {
        this.travelDateSpecified = travelDateSpecified;
    }

    @Override
    public String toString() {
        return "{" +
                "tourID=" + tourID +
                ", travelDate='" + travelDate + '\'' +
                ", optionCode='" + optionCode + '\'' +
                ", travelDateSpecified=" + travelDateSpecified +
                '}';
    }
}
