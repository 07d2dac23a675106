/*
 * Takes the same ATHotelTourHDetail result through ApiCallback, plus an empty-state display and a
 * second loading show and hide pair.
 */
package com.velvadex.velvadex.view.tour2;

import com.velvadex.velvadex.model.hotel_tour.ATHotelTourHDetail;
import com.velvadex.velvadex.callback.ApiCallback;

public interface HotelTourDetailCallback extends ApiCallback<ATHotelTourHDetail> {

	void showEmpty();

	void showLoading2();

	void hideLoading2();

}
