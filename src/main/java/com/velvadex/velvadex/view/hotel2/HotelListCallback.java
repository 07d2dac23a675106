/*
 * Receives ATBaseHotel lists through ApiCallback and adds reload, a no-argument method the caller
 * can trigger.
 */
package com.velvadex.velvadex.view.hotel2;

import com.velvadex.velvadex.model.ATBaseHotel;
import com.velvadex.velvadex.callback.ApiCallback;

import java.util.List;

public interface HotelListCallback extends ApiCallback<List<ATBaseHotel>> {

	void reload();

}
