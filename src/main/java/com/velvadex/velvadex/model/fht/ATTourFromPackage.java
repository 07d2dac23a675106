/*
 * Describes one tour within a package together with the current choices. The offered travel dates,
 * options and sessions sit beside a single selected travel date and a single selected option code.
 * Nothing links the selections to the lists, so a selected value need not appear among the offered
 * ones unless the caller makes sure it does.
 */
package com.velvadex.velvadex.model.fht;

import java.util.List;

public class ATTourFromPackage {

    private int tourID;
    private String tourName;
    private String tourPictureURL;
    /**
     * Single chosen values kept as Strings; they stay null until set.
     */
    private String selectTravelDate;
    private String selectOptionCode;
    private List<String> travelDates;
    /**
     * An int, unlike the boolean field of the same name in ATFHTTour, so its accessors use get and
     * set rather than is.
     */
    private int travelDateMandatory;
    private List<ATTourOption> tourOption;
    /**
     * Session entries are ATTourSession objects, each with its own selected marker, rather than
     * the bare Integer list used in ATFHTTour.
     */
    private List<ATTourSession> tourSessions;

    public int getTourID() {
        return tourID;
    }

    public void setTourID(int tourID) {
        this.tourID = tourID;
    }

    public List<String> getTravelDates() {
        return travelDates;
    }

    public void setTravelDates(List<String> travelDates) {
        this.travelDates = travelDates;
    }

    public String getSelectTravelDate() {
        return selectTravelDate;
    }

    public void setSelectTravelDate(String selectTravelDate) {
        this.selectTravelDate = selectTravelDate;
    }

    public List<ATTourOption> getTourOption() {
        return tourOption;
    }

    public void setTourOption(List<ATTourOption> tourOption) {
        this.tourOption = tourOption;
    }

    public String getSelectOptionCode() {
        return selectOptionCode;
    }

    public void setSelectOptionCode(String selectOptionCode) {
        this.selectOptionCode = selectOptionCode;
    }

    public int getTravelDateMandatory() {
        return travelDateMandatory;
    }

    public void setTravelDateMandatory(int travelDateMandatory) {
        this.travelDateMandatory = travelDateMandatory;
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

    public List<ATTourSession> getTourSessions() {
        return tourSessions;
    }

    public void setTourSessions(List<ATTourSession> tourSessions) {
        this.tourSessions = tourSessions;
    }
}
