package com.velvadex.velvadex.callback.fht;

import com.velvadex.velvadex.api.ATAPIResponse;
import com.velvadex.velvadex.callback.ApiCallback;
import com.velvadex.velvadex.model.fht.ATDetailPriceResponse;
import com.velvadex.velvadex.model.fht.ATFHTDetailResponse;
import com.velvadex.velvadex.model.flighthotel.ATFlightHotelDetailResponse;

/**
 * callback for the fht detail
 */
public interface FhtDetailCallback extends ApiCallback<ATFHTDetailResponse> {

    /**
     * callback method for the flight-hotel detail response
     *
     * @param response the api response
     */
    void onFlightHotelDetail(ATAPIResponse<ATFlightHotelDetailResponse> response);

    /**
     * callback method for the detail price response
     *
     * @param response the api response
     */
    void onDetailPrice(ATAPIResponse<ATDetailPriceResponse> response);
}
