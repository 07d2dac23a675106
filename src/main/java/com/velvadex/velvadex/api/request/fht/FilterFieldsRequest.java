/*
 * A serializable bean pairing a filter category number with the text values picked in it.
 */
package com.velvadex.velvadex.api.request.fht;

import java.io.Serializable;
import java.util.List;

/**
 * The values chosen in one filter category, sent with the list requests.
 */
public class FilterFieldsRequest implements Serializable {
    /**
     * filterType is an int and is 0 until set; filterValues stays null until set.
     */
    private int filterType;
    private List<String> filterValues;

    public int getFilterType() {
        return filterType;
    }

    public void setFilterType(int filterType) {
        this.filterType = filterType;
    }

    public List<String> getFilterValues() {
        return filterValues;
    }

    public void setFilterValues(List<String> filterValues) {
        this.filterValues = filterValues;
    }
}
