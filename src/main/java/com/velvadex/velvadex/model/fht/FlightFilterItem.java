/*
 * Plain serializable holder of two strings, set and read through matching getters and setters with
 * no checks, so either may stay null until it is set.
 */
package com.velvadex.velvadex.model.fht;

import java.io.Serializable;

/**
 * One value of a FlightFilter: the text shown and the value sent back in FilterFieldsRequest.
 */
public class FlightFilterItem implements Serializable {
    private String filterText;
    private String filterValue;

    public String getFilterText() {
        return filterText;
    }

    public void setFilterText(String filterText) {
        this.filterText = filterText;
    }

    public String getFilterValue() {
        return filterValue;
    }

    public void setFilterValue(String filterValue) {
        this.filterValue = filterValue;
    }
}
