/*
 * Two-way link between hotel booking logic and its screen: booking lists arrive through
 * ApiCallback and the wrapped booking result through showBookResult, while card info, dates and
 * countries are pushed in for display. Getters hand back the view's current card info, date,
 * booking, order and pay model, and showError takes failures as a Throwable.
 */
package com.velvadex.velvadex.view.hotel;

import com.velvadex.velvadex.api.ATAPIResponse;
import com.velvadex.velvadex.api.request.flight_hotel.ATCommonCardInfo;
import com.velvadex.velvadex.model.ATBookHotel;
import com.velvadex.velvadex.model.ATCountry;
import com.velvadex.velvadex.model.ATHotelOrder;
import com.velvadex.velvadex.model.pay.ATHotelCommonPayModel;
import com.velvadex.velvadex.callback.ApiCallback;

import java.util.Date;
import java.util.List;

public interface HotelBookingCallback extends ApiCallback<List<ATBookHotel>> {

	void showCardInfo(ATCommonCardInfo response);

	/**
	 * showDate and getDate form a setter and getter pair for the date held by the view.
	 */
	void showDate(Date date);

	Date getDate();

	void showCountry(ATCountry country);

	void showSelectedCountry(ATCountry country);

	void showTargetCountry(ATCountry country);

	void showBookResult(ATAPIResponse<ATBookHotel> apiResponse);

	ATCommonCardInfo getCardInfo();

	void showError(Throwable e);

	ATBookHotel getBookHotel();

    ATHotelOrder getHotelOrder();

    ATHotelCommonPayModel getCommonPayModel();

}
