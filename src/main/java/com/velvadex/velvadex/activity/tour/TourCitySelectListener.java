/*
 * Opens the tour list for a city picked in the city selector, then records that city in recent
 * history under the tourHistoryCity key.
 */
package com.velvadex.velvadex.activity.tour;

import com.velvadex.velvadex.adapter.city.OnCitySelectListener;
import com.velvadex.velvadex.model.tour.ATTourCity;
import com.velvadex.velvadex.util.CityHistoryHelper;

class TourCitySelectListener implements OnCitySelectListener {
	final ATTourActivity activity;


	TourCitySelectListener(ATTourActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onCitySelected(ATTourCity cityInfo) {
		activity.openCityTourList(cityInfo);
		CityHistoryHelper.saveRecentCity(cityInfo, "tourHistoryCity");
	}
}
