/*
 * Wraps a list of ATCity entries, stored and returned as given, so it stays null until set.
 */
package com.velvadex.velvadex.model;

import java.util.List;

public class ATFlightCityResponse {

    private List<ATCity> cities;

    public List<ATCity> getCities() {
        return cities;
    }

    public void setCities(List<ATCity> cities) {
        this.cities = cities;
    }
}
