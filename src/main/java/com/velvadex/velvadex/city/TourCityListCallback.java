/*
 * Receives the ATCity list built by TourCityConvertTask, on the main thread.
 */
package com.velvadex.velvadex.city;

import com.velvadex.velvadex.model.ATCity;

import java.util.List;

public interface TourCityListCallback {
    void onTourCitiesLoaded(List<ATCity> cityList);
}
