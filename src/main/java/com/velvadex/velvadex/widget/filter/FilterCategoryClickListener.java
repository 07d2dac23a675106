/*
 * Handles taps on category rows of FlightFilterDialog. It acts only when the selection map is
 * empty or its first key differs from the tapped category's type.
 */
package com.velvadex.velvadex.widget.filter;

import android.text.TextUtils;
import android.view.View;

import com.velvadex.velvadex.model.fht.FlightFilter;
import com.velvadex.velvadex.model.fht.FlightFilterItem;
import com.velvadex.velvadex.throttle.ThrottledClickListener;

/**
 * Switching category replaces the whole selection with that category's first value and swaps the
 * value pane's items and key.
 */
class FilterCategoryClickListener extends ThrottledClickListener {
    final FlightFilterDialog dialog;

    FilterCategoryClickListener(FlightFilterDialog dialog, int clickInterval) {
        super(clickInterval);
        this.dialog = dialog;
    }

    @Override
    public void onThrottledClick(View v) {
        FlightFilter filter = (FlightFilter) ((FilterHolder) v.getTag()).titleView.getTag();
        // Only the first key is compared, which matches the single entry that a category switch
        // leaves in the map.
        if (dialog.selectedFilters == null || dialog.selectedFilters.size() == 0 || !TextUtils.equals(dialog.selectedFilters.keySet().iterator().next(), filter.getFilterType())){
            dialog.selectedFilters.clear();
            // The category must have at least one item, because its first item's value becomes the
            // default choice. For example, tapping a category whose items hold v1 and v2 leaves
            // the map as {type -> v1} and checks v1's row.
            dialog.selectedFilters.put(filter.getFilterType(), ((FlightFilterItem) filter.getItem().get(0)).getFilterValue());
            dialog.valueAdapter.items = filter.getItem();
            dialog.valueAdapter.filterKey = filter.getFilterType();
            dialog.valueAdapter.notifyDataSetChanged();
        }

    }
}
