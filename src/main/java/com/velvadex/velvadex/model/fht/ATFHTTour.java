/*
 * Describes one tour: its ID, name, picture URL, overview and notes text, a flag for whether a
 * travel date is required, and lists of session numbers, options, frequency numbers and blockout
 * dates. It is a Serializable bean with no logic; each setter stores the given reference and each
 * getter returns it.
 */
package com.velvadex.velvadex.model.fht;

import java.io.Serializable;
import java.util.List;

public class ATFHTTour implements Serializable{

    private int tourID;
    private String tourName;
    private String tourPictureURL;
    private String overview;
    private String importantNotes;
    /**
     * A boolean here, while ATTourFromPackage keeps a field of the same name as an int, so copying
     * between the two needs an explicit conversion.
     */
    private boolean travelDateMandatory;
    /**
     * Holds several session numbers as Integer objects, while ATTourInfoToOrder keeps a single int
     * tourSession, so one value must be picked from this list when building that object.
     */
    private List<Integer> tourSession;
    private List<ATTourOption> tourOption;
    /**
     * Plain Integer values with no meaning attached in this class; list fields stay null until
     * set.
     */
    private List<Integer> tourFrequency;
    private List<ATTourBlockoutDate> tourBlockoutDate;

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

    public List<ATTourOption> getTourOption() {
        return tourOption;
    }

    public void setTourOption(List<ATTourOption> tourOption) {
        this.tourOption = tourOption;
    }

    public List<Integer> getTourFrequency() {
        return tourFrequency;
    }

    public void setTourFrequency(List<Integer> tourFrequency) {
        this.tourFrequency = tourFrequency;
    }

    public List<ATTourBlockoutDate> getTourBlockoutDate() {
        return tourBlockoutDate;
    }

    public void setTourBlockoutDate(List<ATTourBlockoutDate> tourBlockoutDate) {
        this.tourBlockoutDate = tourBlockoutDate;
    }
}
