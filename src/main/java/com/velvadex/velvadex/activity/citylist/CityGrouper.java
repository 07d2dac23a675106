/*
 * Static helpers for the city and country pickers. One passes country conversion on to
 * ATCountryActivity; the other two start convert tasks whose callbacks append the results to the
 * caller's list and then call onDone. The target list changes only inside those callbacks, so
 * callers should read it after onDone rather than when the method returns.
 */
package com.velvadex.velvadex.activity.citylist;

import com.velvadex.velvadex.activity.personal_center.ATCountryActivity;
import com.velvadex.velvadex.city.CityConvertTask;
import com.velvadex.velvadex.city.TourCityConvertTask;
import com.velvadex.velvadex.model.ATCity;
import com.velvadex.velvadex.model.ATCountry;
import com.velvadex.velvadex.model.ATCountryModel;
import com.velvadex.velvadex.model.flight_hotel.ATFlightHotelCity;
import com.velvadex.velvadex.model.tour.ATTourCity;

import java.util.List;

/**
 * Converts list models into the models the picker hands back.
 */
class CityGrouper {

    /**
     * The country returned to the caller: code, phone code, Chinese name and first letter.
     */
    static ATCountry toCountry(ATCountryModel model) {
        return ATCountryActivity.toCountry(model);
    }

    /**
     * Converts tour cities off the main thread, appends them to the target list, then calls done.
     */
    @SuppressWarnings("unchecked")
    static void group(List<ATTourCity> cities, final List<ATCity> target, final ATBaseCityAndCountryActivity.OnDoneListener done) {
        new TourCityConvertTask(cityList -> {
            // Results are appended, so any cities already in the target list stay in front of
            // them.
            target.addAll(cityList);
            done.onDone();
        }).execute(cities);
    }

    /**
     * Converts flight-hotel cities off the main thread, appends them to the target list, then
     * calls done.
     */
    @SuppressWarnings("unchecked")
    static void convertCities(List<ATFlightHotelCity> cities, final List<ATCity> target, final ATBaseCityAndCountryActivity.OnDoneListener done) {
        new CityConvertTask(cityList -> {
            // Results are appended, so existing entries stay first, and onDone runs only after the
            // list holds the new cities.
            target.addAll(cityList);
            done.onDone();
        }).execute(cities);
    }
}
