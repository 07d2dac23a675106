package com.velvadex.velvadex.activity.flight_hotel;

import com.velvadex.velvadex.adapter2.TravellerCallback;
import com.velvadex.velvadex.model.ATTraveller;

/**
 * Keeps the order screen's traveller counts in step when a traveller is removed.
 */
class TravellerRemovedListener implements TravellerCallback {

    private final ATFlightHotelOrderActivity activity;

    TravellerRemovedListener(final ATFlightHotelOrderActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onTravellerRemoved(final ATTraveller removedTraveller) {
        // Each removal lowers exactly one counter. Example: 2 adults and 1 child, after removing
        // the child, give 2 adults and 0 children, and the summary is rebuilt from those numbers.
        if (removedTraveller.isChild()) {
            this.activity.selectedChildNum--;
        } else {
            this.activity.selectedAdultNum--;
        }
        this.activity.numberTravellerTextView.setText(this.activity.buildTravellerSummary());
    }
}
