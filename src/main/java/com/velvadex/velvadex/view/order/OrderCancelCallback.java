/*
 * Order cancellation contract: order details arrive through ApiCallback, and the cancel outcome
 * and errors through their own methods. The view supplies a package name, order id and current
 * ATOrderDetail.
 */
package com.velvadex.velvadex.view.order;

import com.velvadex.velvadex.api.ATAPIResponse;
import com.velvadex.velvadex.model.ATHotelCancelOrdreRes;
import com.velvadex.velvadex.model.ATOrderDetail;
import com.velvadex.velvadex.callback.ApiCallback;

import java.util.List;

public interface OrderCancelCallback extends ApiCallback<List<ATOrderDetail>> {

    void showCancelResult(ATAPIResponse<ATHotelCancelOrdreRes> result);

    void showError(Throwable e);

    String getPackageName();

    String getOrderId();

    ATOrderDetail getOrderDetail();
}
