/*
 * Callback for ATTourDetail results that also receives a wrapped ATFHTTourDetail response, a
 * string error and a separate showLoading4 hook.
 */
package com.velvadex.velvadex.view.tour;

import com.velvadex.velvadex.api.ATAPIResponse;
import com.velvadex.velvadex.model.fht.ATFHTTourDetail;
import com.velvadex.velvadex.model.tour.ATTourDetail;
import com.velvadex.velvadex.callback.ApiCallback;

public interface TourDetailView extends ApiCallback<ATTourDetail> {
    public void showLoading4();
    void onFhtTourDetail(ATAPIResponse<ATFHTTourDetail> response);
    public void onError(String message);
}
