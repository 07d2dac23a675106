/*
 * Callback for ATHotTour results, with extra hooks for a string error, a list of tour cities and
 * onNoData.
 */
package com.velvadex.velvadex.view.tour;

import com.velvadex.velvadex.model.tour.ATHotTour;
import com.velvadex.velvadex.model.tour.ATTourCity;
import com.velvadex.velvadex.callback.ApiCallback;

import java.util.List;

public interface HotTourView extends ApiCallback<ATHotTour> {

    public void onError(String message);

    public void onTourCities(List<ATTourCity> tourCities);

    public void onNoData();

}
