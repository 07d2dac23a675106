/*
 * Pairs an area name with a picked flag for the hotel filter list.
 */
package com.velvadex.velvadex.model;

/**
 * One area of the hotel+tour hotel filter and whether it is picked.
 */
public class ATHTLocationModel {
    private boolean selected;
    private String location;

    /**
     * Leaves selected false and location null.
     */
    public ATHTLocationModel() {
    }

    /**
     * Sets both fields at once, so a filter row can be built in one step.
     */
    public ATHTLocationModel(boolean selected, String location) {
        this.selected = selected;
        this.location = location;
    }

    public boolean isSelected() {
        return selected;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }

    public String getLocation() {
        return location;
    }

    public void setLocation(String location) {
        this.location = location;
    }
}
