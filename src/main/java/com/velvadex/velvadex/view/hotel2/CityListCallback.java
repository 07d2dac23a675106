/*
 * Receives city data of several kinds: ATCity lists through ApiCallback, and flight cities, a tour
 * destination and tour city lists through dedicated methods, plus plain text messages.
 */
package com.velvadex.velvadex.view.hotel2;

import com.velvadex.velvadex.model.ATCity;
import com.velvadex.velvadex.model.ATFlightCityResponse;
import com.velvadex.velvadex.model.tour.ATTourCity;
import com.velvadex.velvadex.model.tour.ATTourDestCity;
import com.velvadex.velvadex.callback.ApiCallback;

import java.util.List;

public interface CityListCallback extends ApiCallback<List<ATCity>> {

	void showFlightCities(ATFlightCityResponse response);

	void showTourDestCity(ATTourDestCity tourDestCity);

	void showTourCities(List<ATTourCity> cities);

	void showMessage(String message);

}
