package com.velvadex.velvadex.activity.flight_hotel;

import android.view.View;
import android.widget.AdapterView;

import com.velvadex.velvadex.util.ListUtils;

/**
 * Opens the traveller editor for a tapped row in the order screen's list.
 */
class OrderItemClickListener implements AdapterView.OnItemClickListener {

    private final ATFlightHotelOrderActivity activity;

    OrderItemClickListener(final ATFlightHotelOrderActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(final AdapterView<?> parent, final View view, final int position, final long id) {
        // With no travellers, the tap is ignored. Otherwise the row position is used directly as
        // the traveller index.
        if (ListUtils.isEmpty(this.activity.travellers)) {
            return;
        }
        this.activity.startEditTraveller(position);
    }
}
