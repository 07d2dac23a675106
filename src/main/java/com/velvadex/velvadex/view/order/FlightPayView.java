/*
 * Flight payment screen contract: order detail arrives through ApiCallback and is also exposed by
 * getOrderDetail, a pay model is pushed in, and prebuilt price and traveller Views are handed
 * over.
 */
package com.velvadex.velvadex.view.order;

import android.view.View;

import com.velvadex.velvadex.model.ATFlightPayOrderDetailResponse;
import com.velvadex.velvadex.model.pay.ATCommonPayModel;
import com.velvadex.velvadex.callback.ApiCallback;

public interface FlightPayView extends ApiCallback<ATFlightPayOrderDetailResponse> {

	void showPayModel(ATCommonPayModel data);

	String getOrderId();

	ATFlightPayOrderDetailResponse getOrderDetail();

	void setPriceDetail(View priceDetailView);

	void setTravellerInforView(View view);
}
