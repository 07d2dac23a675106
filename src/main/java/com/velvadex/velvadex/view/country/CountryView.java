/*
 * Receives hot countries and the full country list in separate calls, each a list of
 * ATCountryModel, along with a failure callback and two display-state switches.
 */
package com.velvadex.velvadex.view.country;

import android.content.Context;

import com.velvadex.velvadex.model.ATCountryModel;

import java.util.List;

/**
 * Country list screen: showNoResult while loading, showCityList when done, onError2 on failure.
 */
public interface CountryView {

    void onHotCountriesLoaded(List<ATCountryModel> countries);

    void onCountriesLoaded(List<ATCountryModel> countries);

    /**
     * The screen's context.
     */
    Context showSearchResults();

    void onError2(Throwable cause);

    void showNoResult();

    void showCityList();
}
