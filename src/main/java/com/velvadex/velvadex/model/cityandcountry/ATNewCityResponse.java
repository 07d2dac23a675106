/*
 * Wraps the city list of one reply; the getter returns the stored list itself, which is null until
 * it is set.
 */
package com.velvadex.velvadex.model.cityandcountry;

import java.util.List;

/**
 * Reply of getCity: the cities of the group asked for.
 */
public class ATNewCityResponse {

    private List<ATNewCity> cities;

    public List<ATNewCity> getCities() {
        return cities;
    }

    public void setCities(List<ATNewCity> cities) {
        this.cities = cities;
    }
}
