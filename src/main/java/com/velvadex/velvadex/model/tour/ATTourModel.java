/*
 * Holds one tour's ID and name, a list of available sessions, a single play time, the chosen
 * session and a frequency list. Unlike the other tour types shown, it does not implement
 * Serializable, so Java serialization of an object that holds one fails.
 */
package com.velvadex.velvadex.model.tour;

import java.util.List;

public class ATTourModel {
    private int tourID;
    private String tourName;
    private List<Integer> tourSession;
    /**
     * playTime is a single long here, not a list. It reads 0 until set.
     */
    private long playTime;
    /**
     * selectTourSession is a plain int kept apart from the tourSession list. Nothing checks that
     * it matches one of the listed values, and it reads 0 until set.
     */
    private int selectTourSession;
    private List<Integer> tourFrequency;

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

    public List<Integer> getTourSession() {
        return tourSession;
    }

    public void setTourSession(List<Integer> tourSession) {
        this.tourSession = tourSession;
    }

    public long getPlayTime() {
        return playTime;
    }

    public void setPlayTime(long playTime) {
        this.playTime = playTime;
    }

    public int getSelectTourSession() {
        return selectTourSession;
    }

    public void setSelectTourSession(int selectTourSession) {
        this.selectTourSession = selectTourSession;
    }

    public List<Integer> getTourFrequency() {
        return tourFrequency;
    }

    public void setTourFrequency(List<Integer> tourFrequency) {
        this.tourFrequency = tourFrequency;
    }
}
