/*
 * Extends ApiCallback, so the same object receives the create-order result. The getters expose the
 * form's flight numbers, transfer choice, date-times, nationality codes, salutation and the layout
 * holding the traveller rows, and navigateToPayment takes the payment model on.
 */
package com.velvadex.velvadex.view.tour2;

import android.widget.LinearLayout;

import com.velvadex.velvadex.callback.ApiCallback;
import com.velvadex.velvadex.model.hotel_tour.ATHotelTourCreateOrder;
import com.velvadex.velvadex.model.pay.ATCommonPayModel;

/**
 * The hotel+tour order form: what the order presenter reads from it, and the pay step it opens.
 */
public interface HotelTourOrderView extends ApiCallback<ATHotelTourCreateOrder> {

    void navigateToPayment(ATCommonPayModel payModel);

    String getArrivalFlightNo();

    String getDepartFlightNo();

    String getTransferType();

    String getDepartDateTime();

    String getArrivalDateTime();

    LinearLayout getTravelerLayout();

    String getPrimaryNationalityCode();

    String getSecondaryNationalityCode();

    String getSalutation();
}
