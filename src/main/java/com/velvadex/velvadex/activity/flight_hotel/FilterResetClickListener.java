/*
 * Puts the shared FilterPanel back to its defaults. It does not reload flights;
 * FilterApplyClickListener reads this state later.
 */
package com.velvadex.velvadex.activity.flight_hotel;

import android.view.View;

import com.velvadex.velvadex.model.fht.FlightFilter;
import com.velvadex.velvadex.util.FilterPanel;
import com.velvadex.velvadex.util.ListUtils;

import java.util.List;

class FilterResetClickListener implements View.OnClickListener {

    private final ATFlightChangeActivity activity;
    private final List filterList;
    private final FilterPanel filterState;

    FilterResetClickListener(final ATFlightChangeActivity activity, final List filterList, final FilterPanel filterState) {
        this.activity = activity;
        this.filterList = filterList;
        this.filterState = filterState;
    }

    @Override
    public void onClick(final View view) {

        // Items come from the first FlightFilter. With a null or empty filterList, the adapter
        // keeps its current items.
        if (!ListUtils.isEmpty(filterList)) {
            final FlightFilter flightFilter = (FlightFilter) filterList.get(0);
            filterState.itemAdapter.items = flightFilter.getItem();
        }
        filterState.selectedTypes.clear();
        filterState.selectedFilters.clear();
        // The flight-hotel flow defaults to type "1" and swaps in titles from a string array
        // resource. The other flow defaults to "0". Both set selectedValue to "0", so a later
        // apply can still parse it.
        if (this.activity.isFromFH) {
            filterState.selectedTypes.add(String.valueOf(1));
            filterState.itemAdapter.setTitles(this.activity.getResources().getStringArray(2131492868));
        } else {
            filterState.selectedTypes.add(String.valueOf(0));
        }
        filterState.selectedValue = String.valueOf(0);
        filterState.titleAdapter.notifyDataSetChanged();
        filterState.itemAdapter.notifyDataSetChanged();
    }
}
