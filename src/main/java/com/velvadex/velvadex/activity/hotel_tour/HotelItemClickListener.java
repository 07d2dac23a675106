/*
 * Makes a tapped hotel row the single selection: it flags the hotel, stores it as selectedHotel
 * and redraws the list.
 */
package com.velvadex.velvadex.activity.hotel_tour;

import android.view.View;
import android.widget.AdapterView;

import com.velvadex.velvadex.model.hotel_tour.ATHotels;

class HotelItemClickListener implements AdapterView.OnItemClickListener {
    final ATHotelSelectorActivity activity;

    HotelItemClickListener(ATHotelSelectorActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // Every hotel is visited, so only the one at the tapped position stays selected; position
        // is taken as an index into activity.hotels, so the adapter must show that list in the
        // same order.
        for (int i = 0; i < activity.hotels.size(); i++) {
            ((ATHotels) activity.hotels.get(i)).setSelect(i == position);
        }
        activity.selectedHotel = (ATHotels) activity.hotels.get(position);
        activity.hotelAdapter.notifyDataSetChanged();
    }
}
