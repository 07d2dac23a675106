/*
 * Returns the tapped hot city through finishWithCity; showFilteredCities uses it for the hot-city
 * grid on either tab, not only the domestic one.
 */
package com.velvadex.velvadex.activity.flight;

import com.velvadex.velvadex.flight.select.CitySelectListener;
import com.velvadex.velvadex.model.ATCity;

class DomesticCitySelectListener implements CitySelectListener {
    final ATFlightTicketCityListActivity activity;

    DomesticCitySelectListener(final ATFlightTicketCityListActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onCitySelected(final ATCity city) {
        this.activity.finishWithCity(city);
    }
}
