/*
 * Payment callback for the flight-hotel flow: the implementer supplies the pay model, an activity
 * Context and a selected date, and is handed card info, chosen countries and a chosen date.
 */
package com.velvadex.velvadex.callback.flighthotel;

import android.content.Context;

import com.velvadex.velvadex.api.request.flight_hotel.ATCommonCardInfo;
import com.velvadex.velvadex.callback.ApiCallback;
import com.velvadex.velvadex.model.ATCountry;
import com.velvadex.velvadex.model.flight_hotel.ATCommonPayRes;
import com.velvadex.velvadex.model.pay.ATCommonPayModel;

import java.util.Date;

/**
 * pay call back
 */
public interface FlightHotelPayCallback extends ApiCallback<ATCommonPayRes> {

    ATCommonPayModel getPayModel();

    /**
     * Separate from the inherited getContext, so an implementer may return a different Context
     * here.
     */
    Context getActivityContext();

    Date getSelectedDate();

    void onCardInfo(ATCommonCardInfo cardInfo);

    void onCountrySelected(ATCountry country);

    void onNationalitySelected(ATCountry country);

    void onResidenceSelected(ATCountry country);

    void onDateSelected(Date date);


}
