/*
 * Serializable holder for one filter category: its number as text, its title, and the list of
 * values it offers. The accessors store and return values unchanged.
 */
package com.velvadex.velvadex.model.fht;

import java.io.Serializable;
import java.util.List;

/**
 * One filter category of the flight+hotel and tour lists, with the values it offers. filterType
 * is the category's number in text form.
 */
public class FlightFilter implements Serializable {
    /**
     * Kept as text, so a match against a category number is a string comparison, "2" rather than
     * 2.
     */
    private String filterType;
    private String title;
    /**
     * The list is null until it is set; the getter returns the stored list itself, so a caller's
     * changes show here.
     */
    private List<FlightFilterItem> item;

    public String getFilterType() {
        return filterType;
    }

    public void setFilterType(String filterType) {
        this.filterType = filterType;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public List<FlightFilterItem> getItem() {
        return item;
    }

    public void setItem(List<FlightFilterItem> item) {
        this.item = item;
    }
}
