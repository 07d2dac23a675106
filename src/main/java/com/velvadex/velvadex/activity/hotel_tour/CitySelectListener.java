/*
 * Handles a tour city pick on ATHotelTourActivity by opening its tour list and then saving the
 * city as recent under "hotelTourHistoryCity", the key the city picker also uses for hotel-tour
 * history.
 */
package com.velvadex.velvadex.activity.hotel_tour;

import com.velvadex.velvadex.adapter.city.OnCitySelectListener;
import com.velvadex.velvadex.model.tour.ATTourCity;
import com.velvadex.velvadex.util.CityHistoryHelper;

class CitySelectListener implements OnCitySelectListener {
    final ATHotelTourActivity activity;

    CitySelectListener(ATHotelTourActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onCitySelected(ATTourCity city) {
        activity.openTourList(city);
        CityHistoryHelper.saveRecentCity(city, "hotelTourHistoryCity");
    }
}
