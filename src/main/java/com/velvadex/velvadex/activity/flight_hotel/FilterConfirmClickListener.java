/*
 * Applies the filter picked in the hotel list's popup, either star ratings in the flight-hotel
 * flow or generic filter values otherwise, updates the filter icon, and reloads hotels from page
 * one.
 */
package com.velvadex.velvadex.activity.flight_hotel;

import android.view.View;

import com.velvadex.velvadex.R;
import com.velvadex.velvadex.api.request.fht.FilterFieldsRequest;
import com.velvadex.velvadex.util.ListUtils;

import java.util.ArrayList;
import java.util.List;

class FilterConfirmClickListener implements View.OnClickListener {
	final ATFlightHotelHListActivity activity;

	FilterConfirmClickListener(ATFlightHotelHListActivity activity) {this.activity = activity;}

	@Override public void onClick(View v) {
		activity.starRatingPopup.dismissDialog();
		if (activity.fromFlightHotel) {
			activity.starRatings = activity.starRatingAdapter.getStarRatings();
			// Each selected entry's star value is added onto activity.starRating; e.g. selected
			// entries valued 2 and 4 add 6.
			boolean flag = false;
			for (int i = 0; i < activity.starRatings.size(); i++) {
				if (activity.starRatings.get(i).isSelect()) {
					flag = true;
					activity.starRating = activity.starRating + activity.starRatings.get(i).getStarRatingValue();
				}
			}
			// The icon shows only when at least one entry is selected and the rating is non-zero.
			if (flag && activity.starRating != 0) {
				activity.iconTwo.setVisibility(View.VISIBLE);
			} else {
				activity.iconTwo.setVisibility(View.GONE);
			}
		} else {
			// Dropping the "all" entry leaves an empty selection when only "all" was chosen, so no
			// filter field is built.
			activity.filterAdapter.selectedItems.remove(activity.getString(R.string.at_string_all));
			activity.filterFields = new ArrayList<FilterFieldsRequest>();
			if (!ListUtils.isEmpty(activity.filterAdapter.selectedItems)) {
				FilterFieldsRequest filterFieldsBean = new FilterFieldsRequest();
				// Every selected value goes into one request under the first filter definition's
				// type.
				filterFieldsBean.setFilterType(Integer.parseInt(activity.filters.get(0).getFilterType()));
				List<String> valueList = new ArrayList<String>();
				for (String s : activity.filterAdapter.selectedItems) {
					valueList.add(s);
				}
				filterFieldsBean.setFilterValues(valueList);
				activity.filterFields.add(filterFieldsBean);
				activity.iconTwo.setVisibility(View.VISIBLE);
			} else {
				activity.iconTwo.setVisibility(View.GONE);
			}
		}
		activity.pageIndex = 1;
		activity.hasMore = true;
		activity.reloadHotels();
	}
}
