/*
 * Describes one tour inside an order request: the tour ID, travel date, option code and session
 * number, each stored and returned unchanged.
 */
package com.velvadex.velvadex.api.request.fht;

import java.io.Serializable;

public class ATOrderTourRequest implements Serializable {

    private int tourID;
    private String travelDate;
    private String optionCode;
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

    @Override
    public String toString() {
        return "{" +
                "tourID=" + tourID +
                ", travelDate='" + travelDate + '\'' +
                ", optionCode='" + optionCode + '\'' +
                ", tourSession=" + tourSession +
                '}';
    }
}
