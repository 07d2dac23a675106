/*
 * Stores both the filter groups and the selected filters on the flight list activity before
 * reloading, so the loadFlights(false, false) call sees the new choices. The time filter reloads
 * with the same arguments.
 */
package com.velvadex.velvadex.activity.flight;

import com.velvadex.velvadex.model.ATFilterMode;
import com.velvadex.velvadex.widget.FilterConfirmListener;

import java.util.List;
import java.util.Map;

class FlightListFilterListener implements FilterConfirmListener {
    final ATFlightListActivity activity;

    FlightListFilterListener(final ATFlightListActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onFilter(final Map<String, List<ATFilterMode>> filters, final Map<String, ATFilterMode> selectedFilters) {
        this.activity.filterGroups = filters;
        this.activity.selectedFilters = selectedFilters;
        this.activity.loadFlights(false, false);
    }
}
