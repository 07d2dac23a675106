/*
 * Mirrors NewCityView for countries: a list of ATNewCountry on success, onError2 with the
 * Throwable on failure, and a context getter.
 */
package com.velvadex.velvadex.view.newcountry;

import android.content.Context;

import com.velvadex.velvadex.model.cityandcountry.ATNewCountry;

import java.util.List;

/**
 * Receives the countries of the new country API.
 */
public interface NewCountryView {

    void onNewCountriesLoaded(List<ATNewCountry> model);

    /**
     * The screen's context.
     */
    Context showSearchResults();

    void onError2(Throwable cause);
}
