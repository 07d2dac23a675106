/*
 * Receives an ATFlightPassengerRes result and supplies the passenger name and id for the caller to
 * read.
 */
package com.velvadex.velvadex.view.order;

import com.velvadex.velvadex.model.ATFlightPassengerRes;
import com.velvadex.velvadex.callback.ApiCallback;

public interface FlightPassengerCallback extends ApiCallback<ATFlightPassengerRes> {
	String getPassengerName();

	String getPassengerId();
}
