/*
 * Wraps the country list of one reply; the getter returns the stored list itself, which is null
 * until it is set.
 */
package com.velvadex.velvadex.model.cityandcountry;

import java.util.List;

/**
 * Reply of getCountry: the countries changed since the request's lastTime.
 */
public class ATNewCountryResponse {

    private List<ATNewCountry> countries;

    public List<ATNewCountry> getCountries() {
        return countries;
    }

    public void setCountries(List<ATNewCountry> countries) {
        this.countries = countries;
    }
}
