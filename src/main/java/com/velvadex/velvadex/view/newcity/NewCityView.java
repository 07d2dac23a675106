/*
 * Three callbacks: the loaded list of ATNewCity, the screen's context through getViewContext, and
 * a failure with its Throwable.
 */
package com.velvadex.velvadex.view.newcity;

import android.content.Context;

import com.velvadex.velvadex.model.cityandcountry.ATNewCity;

import java.util.List;

/**
 * Receives the cities of the new city API.
 */
public interface NewCityView {

    void onNewCitiesLoaded(List<ATNewCity> newCityList);

    Context getViewContext();

    void onLoadError(Throwable throwable);
}
