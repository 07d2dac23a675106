/*
 * Callback for finalizing a payment: the implementer supplies the pay model and gets the result
 * through onFinalizeResponse, whose type matches the inherited onResponse.
 */
package com.velvadex.velvadex.callback.flighthotel;

import com.velvadex.velvadex.api.ATAPIResponse;
import com.velvadex.velvadex.callback.ApiCallback;
import com.velvadex.velvadex.model.flight_hotel.ATCommonPayFinalizeRes;
import com.velvadex.velvadex.model.pay.ATCommonPayModel;

/**
 * call back for the pay finalize response
 */
public interface PayFinalizeCallback extends ApiCallback<ATCommonPayFinalizeRes> {

    void onFinalizeResponse(ATAPIResponse<ATCommonPayFinalizeRes> response);

    ATCommonPayModel getPayModel();
}
