/*
 * Converts a list of ATFlightHotelCity into ATCity objects off the main thread and hands the
 * result to a CityListCallback on the main thread, since AsyncTask runs doInBackground and
 * onPostExecute there. Only the first list passed to execute is read, and it must be non-null.
 */
package com.velvadex.velvadex.city;

import android.os.AsyncTask;

import com.velvadex.velvadex.model.ATCity;
import com.velvadex.velvadex.model.flight_hotel.ATFlightHotelCity;

import java.util.ArrayList;
import java.util.List;

public class CityConvertTask extends AsyncTask<List<ATFlightHotelCity>, Void, List<ATCity>> {

    private CityListCallback callback;

    public CityConvertTask(CityListCallback callback) {
        this.callback = callback;
    }

    @Override
    protected List<ATCity> doInBackground(List<ATFlightHotelCity>... cities) {
        return convertCities(cities);
    }

    @Override
    protected void onPostExecute(List<ATCity> cityList) {
        deliverResult(cityList);
    }

    /**
     * Produces one ATCity per input entry, in the same order and keeping duplicates, copying only
     * the fields set in copyCityFields.
     */
    protected List<ATCity> convertCities(List<ATFlightHotelCity>... cities) {
        List<ATCity> cityList = new ArrayList<ATCity>();
        List<ATFlightHotelCity> flightHotelCityList = cities[0];
        for (int i = 0; i < flightHotelCityList.size(); i++) {
            ATCity city = new ATCity();
            copyCityFields(flightHotelCityList.get(i), city);
            cityList.add(city);
        }
        return cityList;
    }

    protected void deliverResult(List<ATCity> cityList) {
        super.onPostExecute(cityList);
        callback.onCitiesLoaded(cityList);
    }

    /**
     * City name maps to the Chinese name, acronym to the simple spelling and normal name to the
     * normal Chinese name; the English name is left unset.
     */
    private void copyCityFields(ATFlightHotelCity hotelCity, ATCity city) {
        city.setCityCode(hotelCity.getCityCode());
        city.setCityChineseName(hotelCity.getCityName());
        city.setFullSpellingName(hotelCity.getFullSpellingName());
        city.setCountryCode(hotelCity.getCountryCode());
        city.setCountryChineseName(hotelCity.getCountryName());
        city.setSimpleSpellingName(hotelCity.getAcronym());
        city.setCityNormalChineseName(hotelCity.getCityNormalName());
    }
}
