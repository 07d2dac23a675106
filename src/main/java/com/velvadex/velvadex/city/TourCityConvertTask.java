/*
 * Converts a list of ATTourCity into ATCity objects in a background AsyncTask and delivers them to
 * a TourCityListCallback on the main thread. Only the first list passed to execute is read, and it
 * must be non-null. The output keeps the input order and any duplicates.
 */
package com.velvadex.velvadex.city;

import android.os.AsyncTask;

import com.velvadex.velvadex.model.ATCity;
import com.velvadex.velvadex.model.tour.ATTourCity;

import java.util.ArrayList;
import java.util.List;

public class TourCityConvertTask extends AsyncTask<List<ATTourCity>, Void, List<ATCity>> {

    private TourCityListCallback callback;

    public TourCityConvertTask(TourCityListCallback callback) {
        this.callback = callback;
    }

    @Override
    protected List<ATCity> doInBackground(List<ATTourCity>... tourCities) {
        return convertCities(tourCities);
    }

    @Override
    protected void onPostExecute(List<ATCity> cityList) {
        deliverResult(cityList);
    }

    protected List<ATCity> convertCities(List<ATTourCity>... tourCities) {
        List<ATCity> cityList = new ArrayList<>();
        List<ATTourCity> tourCityList = tourCities[0];
        for (int i = 0; i < tourCityList.size(); i++) {
            ATCity city = new ATCity();
            copyCityFields(tourCityList.get(i), city);
            cityList.add(city);
        }
        return cityList;
    }

    protected void deliverResult(List<ATCity> cityList) {
        super.onPostExecute(cityList);
        callback.onTourCitiesLoaded(cityList);
    }

    /**
     * Pinyin name maps to the full spelling and initials to the simple spelling. Unlike
     * CityConvertTask, this sets the English name and leaves the normal Chinese name unset.
     */
    private void copyCityFields(ATTourCity tourCity, ATCity city) {
        city.setCityCode(tourCity.getCityCode());
        city.setCityChineseName(tourCity.getCityName());
        city.setFullSpellingName(tourCity.getCityNamePY());
        city.setCountryCode(tourCity.getCountryCode());
        city.setCountryChineseName(tourCity.getCountryName());
        city.setCityEnglishName(tourCity.getCityNameEn());
        city.setSimpleSpellingName(tourCity.getCityNameInitial());
    }
}
