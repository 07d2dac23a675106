/*
 * Returns a tapped city from the recent-history grid through finishWithCity, which moves it to the
 * front of its region's saved history.
 */
package com.velvadex.velvadex.activity.flight;

import com.velvadex.velvadex.flight.select.CitySelectListener;
import com.velvadex.velvadex.model.ATCity;

class HistoryCitySelectListener implements CitySelectListener {
    final ATFlightTicketCityListActivity activity;

    HistoryCitySelectListener(final ATFlightTicketCityListActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onCitySelected(final ATCity city) {
        this.activity.finishWithCity(city);
    }
}
