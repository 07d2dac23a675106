/*
 * Applies the choices in the filter popup to the flight list. It closes the popup and replaces the
 * activity's filterRequest with a new one. It then fills that request from the shared FilterPanel
 * state and calls loadFlights. The flight-hotel flow reads selectedTypes and selectedValue; the
 * other flow reads selectedFilters.
 */
package com.velvadex.velvadex.activity.flight_hotel;

import android.view.View;

import com.velvadex.velvadex.api.request.fht.FilterFieldsRequest;
import com.velvadex.velvadex.util.FilterPanel;
import com.velvadex.velvadex.util.ListUtils;

import java.util.ArrayList;
import java.util.List;

class FilterApplyClickListener implements View.OnClickListener {

    private final ATFlightChangeActivity activity;
    private final FilterPanel filterState;

    FilterApplyClickListener(final ATFlightChangeActivity activity, final FilterPanel filterState) {
        this.activity = activity;
        this.filterState = filterState;
    }

    @Override
    public void onClick(final View view) {
        this.activity.filterPopup.dismissDialog();
        this.activity.filterRequest = new FilterFieldsRequest();
        // Example: selectedTypes ["1"] and selectedValue "3" give sortFieldIds [1], filter type 1,
        // filter values ["3"] and flightStartTime 3. Parsing and re-stringifying turns "03" into
        // "3". selectedValue is parsed even when no type is selected, so it must always hold an
        // integer string.
        if (this.activity.isFromFH) {
            final ArrayList<Integer> list = new ArrayList<>();
            if (!ListUtils.isEmpty(filterState.selectedTypes)) {
                list.add(Integer.parseInt(filterState.selectedTypes.get(0)));
            }

            if (ListUtils.isEmpty(filterState.selectedTypes)) {
                this.activity.iconThree.setVisibility(View.GONE);
            } else {
                this.activity.iconThree.setVisibility(View.VISIBLE);
                this.activity.filterRequest.setFilterType(Integer.parseInt(filterState.selectedTypes.get(0)));
                final List<String> filterValues = new ArrayList<>();
                int valueId;
                valueId = Integer.parseInt(filterState.selectedValue);
                filterValues.add(String.valueOf(valueId));
                this.activity.filterRequest.setFilterValues(filterValues);
            }
            this.activity.sortFieldIds = list;
            this.activity.flightStartTime = Integer.parseInt(filterState.selectedValue);
        } else if (filterState.selectedFilters.isEmpty()) {
            // Nothing is selected after a reset, so earlier requests are dropped.
            if (!ListUtils.isEmpty(this.activity.filterFields)) {
                this.activity.filterFields.clear();
            }
            this.activity.iconThree.setVisibility(View.GONE);
        } else {
            // Only the first key in the map's iteration order is used, and it is paired with its
            // own value. With {"2":"5"}, filterFields becomes one request with type 2 and values
            // ["5"], and filterRequest is given the same type and values.
            final FilterFieldsRequest request = new FilterFieldsRequest();
            request.setFilterType(Integer.parseInt(filterState.selectedFilters.keySet().iterator().next()));
            final List<String> filterValues = new ArrayList<>();
            filterValues.add(filterState.selectedFilters.get(filterState.selectedFilters.keySet().iterator().next()));
            request.setFilterValues(filterValues);

            if (ListUtils.isEmpty(this.activity.filterFields)) {
                this.activity.filterFields = new ArrayList<>();
            }
            this.activity.filterFields.clear();
            this.activity.filterFields.add(request);
            if (!ListUtils.isEmpty(this.activity.filterFields)) {
                this.activity.iconThree.setVisibility(View.VISIBLE);
                this.activity.filterRequest.setFilterType(request.getFilterType());
                this.activity.filterRequest.setFilterValues(request.getFilterValues());
            } else {
                this.activity.iconThree.setVisibility(View.GONE);
            }
        }
        // Every branch ends here, so a reset-then-apply reloads with an empty filterRequest.
        this.activity.loadFlights(false, false);
    }
}
