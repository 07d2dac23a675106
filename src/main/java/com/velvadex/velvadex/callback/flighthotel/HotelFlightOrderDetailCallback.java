/*
 * Order detail callback that supplies the order id to look up and accepts separate Views for the
 * hotel, flight, tour, traveller and price sections.
 */
package com.velvadex.velvadex.callback.flighthotel;

import android.view.View;

import com.velvadex.velvadex.callback.ApiCallback;
import com.velvadex.velvadex.model.flight_hotel.ATHotelFlightOrderDetailRes;

public interface HotelFlightOrderDetailCallback extends ApiCallback<ATHotelFlightOrderDetailRes> {

    String getOrderId();

    void setHotelView(View view);

    void setFlightView(View view);

    void setTourView(View view);

    void setTravellerInforView(View view);

    void setPriceDetail(View view);

}
