/*
 * Callbacks for loading city lists. onLoadStart and onLoadFinish bracket a load, and onLoadError
 * takes its error. Separate hooks receive flight cities, tour destination cities and hot cities,
 * and onResult takes a plain string result.
 */
package com.velvadex.velvadex.view.tour;

import android.content.Context;

import com.velvadex.velvadex.api.ATAPIResponse;
import com.velvadex.velvadex.model.ATCity;
import com.velvadex.velvadex.model.ATFlightCityResponse;
import com.velvadex.velvadex.model.tour.ATTourDestCityNew;

import java.util.List;

/**
 * City list screens fed by CityListPresenter: hot cities, flight and tour city lists, loading state.
 */
public interface TourCityView {

    void onFlightCityLoaded(ATFlightCityResponse flightCityResponse);

    void onTourDestCityLoaded(ATTourDestCityNew tourDestCityResponse);

    void onResult(String result);

    /**
     * The refresh counterpart of onTourDestCityLoaded, taking the same response type.
     */
    void onTourDestCityRefreshed(ATTourDestCityNew tourDestCityResponse);

    Context getViewContext();

    void onLoadStart();

    void onLoadFinish();

    void onLoadError(Throwable throwable);

    /** Screens without an empty view leave these two out. */
    default void showEmptyView() {
    }

    default void hideEmptyView() {
    }

    void onHotCitiesLoaded(ATAPIResponse<List<ATCity>> result);
}
