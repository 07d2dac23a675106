/*
 * Holds the choices for one tour as a Serializable bean: tour ID, option code, travel date, a
 * name, a day-time string and one session number.
 */
package com.velvadex.velvadex.model.fht;

import java.io.Serializable;

public class ATTourInfoToOrder implements Serializable {

    private int tourID;
    private String optionCode;
    /**
     * Kept as a String, so its format is whatever the filling code writes.
     */
    private String travelDate;
    private String name;
    private String dayTime;
    /**
     * A single int, whereas ATFHTTour lists several session numbers, so the caller picks one; it
     * defaults to 0 when never set.
     */
    private int tourSession;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getTravelDate() {
        return travelDate;
    }

    public void setTravelDate(String travelDate) {
        this.travelDate = travelDate;
    }

    public String getDayTime() {
        return dayTime;
    }

    public void setDayTime(String dayTime) {
        this.dayTime = dayTime;
    }

    public int getTourID() {
        return tourID;
    }

    public void setTourID(int tourID) {
        this.tourID = tourID;
    }

    public String getOptionCode() {
        return optionCode;
    }

    public void setOptionCode(String optionCode) {
        this.optionCode = optionCode;
    }

    public int getTourSession() {
        return tourSession;
    }

    public void setTourSession(int tourSession) {
        this.tourSession = tourSession;
    }
}
