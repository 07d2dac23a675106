/*
 * Receives the ATCity list built by CityConvertTask, on the main thread.
 */
package com.velvadex.velvadex.city;

import com.velvadex.velvadex.model.ATCity;

import java.util.List;

public interface CityListCallback {
    void onCitiesLoaded(List<ATCity> cityList);
}
