/*
 * Applies a choice from the sort popup on the tour list. It marks the tapped order as the only
 * selected one, stores its order method as the activity's sort index, closes the popup, refreshes
 * the sort icon and logs a click.
 */
package com.velvadex.velvadex.activity.flight_hotel_tour;

import android.view.View;
import android.widget.AdapterView;

import com.velvadex.velvadex.model.ATFlightHotelOrderModel;
import com.velvadex.velvadex.util.AnalyticsTracker;

class OrderItemClickListener implements AdapterView.OnItemClickListener {

	final ATFHTTourListActivity activity;

	OrderItemClickListener(ATFHTTourListActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		// Every entry is cleared first, so exactly one order stays selected after the tap.
		for (int i = 0; i < activity.sortOrders.size(); i++) {
			activity.sortOrders.get(i).setSelect(false);
		}
		ATFlightHotelOrderModel model = activity.sortOrders.get(position);
		// sortIndex takes the model's own order method, not the list position. The two can differ
		// if the list is ordered differently from the method codes.
		activity.sortIndex = model.getOrderMethod();
		model.setSelect(true);
		activity.sortPopup.dismissDialog();

		activity.updateSortIcon();

		AnalyticsTracker.getInstance().trackEvent("flight_hotel_tour_list", "click",
				"flight_hotel_tour_list_filter_label");
	}
}
