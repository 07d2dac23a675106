/*
 * Sends the search box's final text to one of two screens, depending on which constructor built
 * the watcher. The search screen gets every change, empty or not, through filterCities; a city
 * picker gets non-empty text through onSearchTextChanged.
 */
package com.velvadex.velvadex.activity.hotel;

import android.text.Editable;
import android.text.TextWatcher;

import com.velvadex.velvadex.util.StringUtils;

/**
 * Search box watcher of the city pickers and of ATCitySearchActivity. Text goes to the screen's
 * search; cleared text brings the city list back.
 */
class CitySearchTextWatcher implements TextWatcher {
    private ATBaseCityActivity cityActivity;
    private ATCitySearchActivity searchActivity;

    CitySearchTextWatcher(ATBaseCityActivity activity) {
        this.cityActivity = activity;
    }

    CitySearchTextWatcher(ATCitySearchActivity activity) {
        this.searchActivity = activity;
    }

    @Override
    public void beforeTextChanged(CharSequence text, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence text, int start, int before, int count) {
    }

    @Override
    public void afterTextChanged(Editable editable) {
        String text = editable.toString();
        // Only one of the two activity fields is ever set, so checking the search screen first
        // picks the right target.
        if (searchActivity != null) {
            searchActivity.filterCities(text);
        } else if (StringUtils.isEmpty(text)) {
            // Empty text calls onLocationFailed and then onLocationReady instead of searching, in
            // that order.
            cityActivity.onLocationFailed();
            cityActivity.onLocationReady();
        } else {
            cityActivity.onSearchTextChanged(text);
        }
    }
}
