/*
 * Two-way contract for a traveller editing view: callers query mode flags and a name from it, and
 * push results, form submission, input clearing and dialog visibility to it.
 */
package com.velvadex.velvadex.view;

import com.velvadex.velvadex.api.ATAPIResponse;
import com.velvadex.velvadex.model.ATCommonTraveller;
import com.velvadex.velvadex.callback.ApiCallback;

import java.util.List;

public interface TravellerEditCallback extends ApiCallback<List<ATCommonTraveller>> {

	/**
	 * Boxed Boolean, so a null return is possible.
	 */
	Boolean isAddTraveller();

	Boolean isAddAirTraveller();

	Boolean isAddContacts();

	Boolean isAddToutTraveller();

	Boolean isAddFlightHotelTraveller();

	String getTravellerName();

	void showResult(ATAPIResponse<Object> apiResponse);

	void submitForm();

	void clearInput();

	void showDialog();

	void hideDialog();

}
