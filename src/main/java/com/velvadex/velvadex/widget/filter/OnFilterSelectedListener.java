/*
 * Receives the dialog's map of filter type to chosen value when FlightFilterDialog's confirm
 * button is tapped.
 */
package com.velvadex.velvadex.widget.filter;

import java.util.HashMap;

public interface OnFilterSelectedListener {
    void onFilterSelected(HashMap<String,String> selectedFilters);
}
