/*
 * Callback typed to ATCreateOrder results. It also receives the price-search response in an
 * ATAPIResponse with two boolean flags, and has hooks for hiding progress, no network, errors and
 * no data.
 */
package com.velvadex.velvadex.view.tour;

import com.velvadex.velvadex.api.ATAPIResponse;
import com.velvadex.velvadex.model.tour.ATCreateOrder;
import com.velvadex.velvadex.model.tour.ATTourSearchPrice;
import com.velvadex.velvadex.callback.ApiCallback;

public interface TourSearchPriceView extends ApiCallback<ATCreateOrder> {

    public void hideProgress();

    public void showNoNetwork();

    public void onError(String message);

    public void onTourSearchPrice(ATAPIResponse<ATTourSearchPrice> response, boolean result, boolean enquirySuccess);

    public void onNoData();

}
