/*
 * Turns the filter dialog's selection into the request filters for the tour list, shows or hides
 * the filter marker icon, logs a click and reloads the list.
 */
package com.velvadex.velvadex.activity.flight_hotel_tour;

import android.view.View;

import com.velvadex.velvadex.api.request.fht.FilterFieldsRequest;
import com.velvadex.velvadex.util.AnalyticsTracker;
import com.velvadex.velvadex.widget.filter.OnFilterSelectedListener;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

class SortFilterCallback implements OnFilterSelectedListener {

	final ATFHTTourListActivity activity;

	SortFilterCallback(ATFHTTourListActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onFilterSelected(HashMap<String, String> hashMap) {
		// A new list replaces the old one on every call, so earlier filters are dropped even when
		// the map is empty or null.
		activity.filterFields = new ArrayList<>();
		if (hashMap != null && hashMap.size() > 0) {
			activity.iconTwo.setVisibility(View.VISIBLE);
			FilterFieldsRequest fieldsRequest = new FilterFieldsRequest();
			List<String> values = new ArrayList<>();
			// Only one entry of the map is used. If it holds several, the one taken depends on
			// HashMap iteration order, and the others are ignored.
			values.add(hashMap.values().iterator().next());
			// The key must be a decimal integer string such as "3", which becomes filter type 3.
			// Any other key makes parseInt throw NumberFormatException before the list is
			// reloaded.
			fieldsRequest.setFilterType(Integer.parseInt(hashMap.keySet().iterator().next()));
			fieldsRequest.setFilterValues(values);
			activity.filterFields.add(fieldsRequest);
		} else {
			activity.iconTwo.setVisibility(View.GONE);
		}

		AnalyticsTracker.getInstance().trackEvent("flight_hotel_tour_list", "click",
				"flight_hotel_tour_list_sort_label");

		activity.requestTourList(false, false);
	}
}
