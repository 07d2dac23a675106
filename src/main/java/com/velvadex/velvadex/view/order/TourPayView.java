/*
 * Tour payment screen contract: order detail arrives through ApiCallback and a pay model is pushed
 * in. The view supplies order number, product type, order info and a total price held as a double.
 */
package com.velvadex.velvadex.view.order;

import com.velvadex.velvadex.model.ATOrderListRes;
import com.velvadex.velvadex.model.pay.ATCommonPayModel;
import com.velvadex.velvadex.model.tour.ATSearchOrderDetailRes;
import com.velvadex.velvadex.callback.ApiCallback;

public interface TourPayView extends ApiCallback<ATSearchOrderDetailRes> {

	void showPayModel(ATCommonPayModel model);

	String getOrderNo();

	String getProductType();

	double getTotalPrice();

	ATOrderListRes getOrderInfo();

}
