/*
 * Callback for ATTourData results, with an extra onNoData hook.
 */
package com.velvadex.velvadex.view.tour;

import com.velvadex.velvadex.model.tour.ATTourData;
import com.velvadex.velvadex.callback.ApiCallback;

public interface TourDataView extends ApiCallback<ATTourData> {

    public void onNoData();

}
