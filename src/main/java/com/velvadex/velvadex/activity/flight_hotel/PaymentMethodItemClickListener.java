/*
 * Applies the sort option tapped in the suggest popup: it marks only that order model, stores its
 * order method as the sort, closes the popup and reloads hotels from page one.
 */
package com.velvadex.velvadex.activity.flight_hotel;

import android.view.View;
import android.widget.AdapterView;

import com.velvadex.velvadex.model.ATFlightHotelOrderModel;

class PaymentMethodItemClickListener implements AdapterView.OnItemClickListener {
	final ATFlightHotelHListActivity activity;

	PaymentMethodItemClickListener(ATFlightHotelHListActivity activity) {this.activity = activity;}

	@Override public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
		// Every model is cleared first so exactly one option stays marked after the tap.
		for (int j = 0; j < activity.orderModels.size(); j++) {
			activity.orderModels.get(j).setSelect(false);
		}
		ATFlightHotelOrderModel orderModel = activity.orderModels.get(i);
		activity.sortMethod = orderModel.getOrderMethod();
		orderModel.setSelect(true);
		activity.suggestPopup.dismissDialog();
		activity.sortAdapter.notifyDataSetChanged();
		activity.pageIndex = 1;
		activity.hasMore = true;
		activity.reloadHotels();
	}
}
