/*
 * Describes one tour inside a package. It holds the tour's ID, name, picture, overview and
 * important-notes text, whether a travel date is mandatory, lists of sessions, options and
 * frequencies, and a single play time. ATTourDetail holds a list of these.
 */
package com.velvadex.velvadex.model.tour;

import java.io.Serializable;
import java.util.List;

public class ATTours implements Serializable {
    private int tourID;
    private String tourName;
    private String tourPictureURL;
    private String overview;
    private String importantNotes;
    /**
     * travelDateMandatory defaults to false, and nothing here enforces it. It is only stored for
     * whoever reads it.
     */
    private boolean travelDateMandatory;
    private List<Integer> tourSession;
    /**
     * tourOption holds Strings, while tourSession and tourFrequency hold Integers. Each list is
     * null until set.
     */
    private List<String> tourOption;
    private List<Integer> tourFrequency;
    /**
     * A single long, while ATTourDetail keeps a List of Long play times. Nothing links the two
     * values.
     */
    private long playTime;

    /**
     * Returns the stored list, not a copy, so changes made through it affect this object.
     */
    public List<Integer> getTourFrequency() {
        return tourFrequency;
    }

    public void setTourFrequency(List<Integer> tourFrequency) {
        this.tourFrequency = tourFrequency;
    }

    public long getPlayTime() {
        return playTime;
    }

    public void setPlayTime(long playTime) {
        this.playTime = playTime;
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

    public String getOverview() {
        return overview;
    }

    public void setOverview(String overview) {
        this.overview = overview;
    }

    public String getImportantNotes() {
        return importantNotes;
    }

    public void setImportantNotes(String importantNotes) {
        this.importantNotes = importantNotes;
    }

    public boolean isTravelDateMandatory() {
        return travelDateMandatory;
    }

    public void setTravelDateMandatory(boolean travelDateMandatory) {
        this.travelDateMandatory = travelDateMandatory;
    }

    public List<Integer> getTourSession() {
        return tourSession;
    }

    public void setTourSession(List<Integer> tourSession) {
        this.tourSession = tourSession;
    }

    public List<String> getTourOption() {
        return tourOption;
    }

    public void setTourOption(List<String> tourOption) {
        this.tourOption = tourOption;
    }
}
