/*
 * Applies a sort choice from the order-method list. It marks only the tapped entry, stores a sort
 * code in the filter's third field, closes the popup and reloads hotels with the new filter.
 */
package com.velvadex.velvadex.activity.hotel_tour;

import android.view.View;
import android.widget.AdapterView;

import com.velvadex.velvadex.model.ATFlightHotelOrderModel;

class OrderMethodItemClickListener implements AdapterView.OnItemClickListener {
    final ATHotelSelectorActivity activity;

    OrderMethodItemClickListener(ATHotelSelectorActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(AdapterView<?> adapterView, View view, int pos, long id) {
        // All entries are reset to 0 first, so the tapped one set to 1 below is the only marked
        // entry.
        for (int i = 0; i < activity.flightHotelOrders.size(); i++) {
            ((ATFlightHotelOrderModel) activity.flightHotelOrders.get(i)).setOrderMethod(0);
        }
        ATFlightHotelOrderModel flightHotelOrderModel = (ATFlightHotelOrderModel) activity.flightHotelOrders.get(pos);
        // Position 0 maps to code 0 and other positions to 3 - pos; for example pos 1 gives 2 and
        // pos 2 gives 1.
        activity.filter.third = pos == 0 ? 0 : 3 - pos;
        flightHotelOrderModel.setOrderMethod(1);
        activity.roomAdapter.notifyDataSetChanged();
        activity.starRatingPopup.dismissDialog();
        activity.loadHotels();
    }
}
