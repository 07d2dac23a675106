/*
 * ApiCallback typed to ATHotelTourHDetail, with no methods of its own.
 */
package com.velvadex.velvadex.view.tour2;

import com.velvadex.velvadex.model.hotel_tour.ATHotelTourHDetail;
import com.velvadex.velvadex.callback.ApiCallback;

public interface HotelTourCallback extends ApiCallback<ATHotelTourHDetail> {


}
