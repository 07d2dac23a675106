/*
 * Pairs a session's numeric value with its name and a selection marker, so a list of these can
 * show which session is chosen.
 */
package com.velvadex.velvadex.model.fht;

public class ATTourSession {

    private int tourSessionEnumValue;
    private String tourSessionName;
    /**
     * An int rather than a boolean; the class does not restrict it to any set of values.
     */
    private int isSelected;

    public int getTourSessionEnumValue() {
        return tourSessionEnumValue;
    }

    public void setTourSessionEnumValue(int tourSessionEnumValue) {
        this.tourSessionEnumValue = tourSessionEnumValue;
    }

    public String getTourSessionName() {
        return tourSessionName;
    }

    public void setTourSessionName(String tourSessionName) {
        this.tourSessionName = tourSessionName;
    }

    public int getIsSelected() {
        return isSelected;
    }

    public void setIsSelected(int isSelected) {
        this.isSelected = isSelected;
    }
}
