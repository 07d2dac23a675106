/*
 * Receives a hotel payment status result and exposes the current ATBookHotel through getBookHotel.
 */
package com.velvadex.velvadex.view.hotel;

import com.velvadex.velvadex.model.ATBookHotel;
import com.velvadex.velvadex.model.ATHotelCheckPaymentStatusRes;
import com.velvadex.velvadex.callback.ApiCallback;

public interface HotelPaymentStatusCallback extends ApiCallback<ATHotelCheckPaymentStatusRes> {

    ATBookHotel getBookHotel();

}
