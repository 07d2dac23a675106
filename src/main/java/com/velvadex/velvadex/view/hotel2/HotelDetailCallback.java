/*
 * Receives hotel detail lists through ApiCallback, while room types come through showRoomTypes as
 * the whole ATAPIResponse, not just the list.
 */
package com.velvadex.velvadex.view.hotel2;

import com.velvadex.velvadex.api.ATAPIResponse;
import com.velvadex.velvadex.model.ATHotelDetail;
import com.velvadex.velvadex.model.ATHotelDetailRoomType;
import com.velvadex.velvadex.callback.ApiCallback;

import java.util.List;

public interface HotelDetailCallback extends ApiCallback<List<ATHotelDetail>> {

    void showRoomTypes(ATAPIResponse<List<ATHotelDetailRoomType>> apiResponse);

}
