/*
 * Handles a tap on a value row of FlightFilterDialog. It stores that value for the category
 * currently shown, then redraws the value list so the check icon moves.
 */
package com.velvadex.velvadex.widget.filter;

import android.view.View;

import com.velvadex.velvadex.model.fht.FlightFilterItem;
import com.velvadex.velvadex.throttle.ThrottledClickListener;

class FilterValueClickListener extends ThrottledClickListener {

    final FlightFilterDialog dialog;
    FilterValueClickListener(FlightFilterDialog dialog, int clickInterval) {
        super(clickInterval);
        this.dialog = dialog;
    }

    @Override
    public void onThrottledClick(View v) {
        FlightFilterItem item = (FlightFilterItem) ((FilterHolder) v.getTag()).titleView.getTag();
        // Proceeds when the map is empty or when its first value is not the same String object as
        // the tapped item's value.
        if (dialog.selectedFilters == null || dialog.selectedFilters.size() == 0 || dialog.selectedFilters.values().iterator().next() != item.getFilterValue()) {
            // Stored under the type of the category shown.
            dialog.selectedFilters.put(dialog.valueAdapter.filterKey, item.getFilterValue());
            dialog.valueAdapter.notifyDataSetChanged();
        }
    }
}
