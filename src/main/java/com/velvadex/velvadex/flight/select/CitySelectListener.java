/*
 * Callback through which the city list reports the city the user tapped.
 */
package com.velvadex.velvadex.flight.select;

import com.velvadex.velvadex.model.ATCity;

public interface CitySelectListener {
    public void onCitySelected(ATCity ATCity);
}
