/*
 * Pay callback that receives ATCommonPayRes through onResponse, with the implementer supplying an
 * ATCommonPayModel on request.
 */
package com.velvadex.velvadex.callback.flighthotel;

import com.velvadex.velvadex.callback.ApiCallback;
import com.velvadex.velvadex.model.flight_hotel.ATCommonPayRes;
import com.velvadex.velvadex.model.pay.ATCommonPayModel;

/**
 * call back interface for the pay response
 */
public interface PayCallback extends ApiCallback<ATCommonPayRes> {

    public ATCommonPayModel getPayModel();

}
