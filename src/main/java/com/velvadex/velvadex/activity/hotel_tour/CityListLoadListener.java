package com.velvadex.velvadex.activity.hotel_tour;

import com.velvadex.velvadex.city.TourCityListCallback;
import com.velvadex.velvadex.model.ATCity;

import java.util.List;

class CityListLoadListener implements TourCityListCallback {
    final ATTourOrHTCityListActivity activity;

    CityListLoadListener(ATTourOrHTCityListActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onTourCitiesLoaded(List<ATCity> cities) {
        // The loaded cities replace the list (showTourDestCity may have filled it already). Letter
        // listeners are bound only after the list holds the data.
        activity.cityList.clear();
        activity.cityList.addAll(cities);
        activity.bindLetterListener();
    }
}
